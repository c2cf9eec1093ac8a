/*
 * Shows a list of strings, one per row, in a single text view. ListZTDDAdapter hands it each goods
 * entry's EPC list to display inside that entry's row. Rows are recycled through a ViewHolder kept
 * in the view tag, and a null list is treated as empty.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.OrderListDetail;

import java.util.List;

public class ListZTDDItemAdapter extends BaseAdapter {
    private Context ctx;
    private List<String> orderGoods;
    private LayoutInflater inflater;

    public ListZTDDItemAdapter(Context ctx, List<String> orderGoods) {
        this.ctx = ctx;
        this.orderGoods = orderGoods;
        inflater = LayoutInflater.from(this.ctx);
    }

    @Override
    public int getCount() {
        if (orderGoods != null) {
            return orderGoods.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (orderGoods != null && orderGoods.size() > position) {
            return orderGoods.get(position);
        } else {
            // Out-of-range positions yield a new empty OrderListDetail rather than a list element.
            return new OrderListDetail();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (orderGoods != null && orderGoods.size() > position) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // The row is inflated without a parent, and its holder is cached in the tag so
                // later binds only set the text.
                convertView = inflater.inflate(R.layout.item_ztdd_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvepc = (TextView) convertView.findViewById(R.id.tvepc);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final String detail = orderGoods.get(position);
            // The string is shown as it stands, with no formatting.
            viewHolder.tvepc.setText(detail);
            return convertView;
        } else {
            // Out-of-range positions return the offered view as it is.
            return convertView;
        }

    }

    private static class ViewHolder {
        TextView tvepc;
    }
}
