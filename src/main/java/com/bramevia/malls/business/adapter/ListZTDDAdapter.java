/*
 * Lists the goods of a self-order, one row per SelfOrderOrderGoods, each with a numbered name, a
 * price and a count, and nests a second list inside each row for that entry's EPC strings. getView
 * reuses rows through a ViewHolder kept in the view tag. For each bound row it builds a fresh
 * ListZTDDItemAdapter over the entry's EPC list and sets it on the row's MyListView. A null list
 * counts as empty.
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
import com.bramevia.malls.business.entity.SelfOrderOrderGoods;
import com.bramevia.malls.business.view.MyListView;

import java.util.List;

public class ListZTDDAdapter extends BaseAdapter {
    private Context ctx;
    private List<SelfOrderOrderGoods> orderGoods;
    private LayoutInflater inflater;

    public ListZTDDAdapter(Context ctx, List<SelfOrderOrderGoods> orderGoods) {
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
        // Out-of-range positions yield a new empty OrderListDetail rather than throwing.
        if (orderGoods != null && orderGoods.size() > position) {
            return orderGoods.get(position);
        } else {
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
                convertView = inflater.inflate(R.layout.item_ztdd, null);
                viewHolder = new ViewHolder();
                viewHolder.tvmc = (TextView) convertView.findViewById(R.id.tvmc);
                viewHolder.tvjg = (TextView) convertView.findViewById(R.id.tvjg);
                viewHolder.tvsl = (TextView) convertView.findViewById(R.id.tvsl);
                viewHolder.mlztdditem = (MyListView) convertView.findViewById(R.id.mlztdditem);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final SelfOrderOrderGoods detail = orderGoods.get(position);
            final List<String> epcs = detail.getEpcs();
            // Numbering is one-based, so position 0 with the name Milk shows "1.Milk".
            viewHolder.tvmc.setText((position + 1) + "." + detail.getGoods_name());
            viewHolder.tvjg.setText("\u00a5" + detail.getGoods_price());
            // The count defaults to zero EPCs over the goods number and is overwritten below when
            // EPCs exist. For example, 2 EPCs and a goods number of 5 give "2/5". Setting it on
            // every bind keeps a recycled row from showing an old count.
            viewHolder.tvsl.setText("0/" + detail.getGoods_num());
            if (epcs != null && epcs.size() > 0) {
                viewHolder.tvsl.setText(epcs.size() + "/" + detail.getGoods_num());
                // A new item adapter is made on every bind, so the nested list shows the current
                // entry's EPC list.
                ListZTDDItemAdapter adp = new ListZTDDItemAdapter(ctx, epcs);
                viewHolder.mlztdditem.setAdapter(adp);
            } else {
                // a recycled row must not keep the previous item's EPC list
                viewHolder.mlztdditem.setAdapter(null);
            }

            return convertView;
        } else {
            return convertView;
        }

    }

    private static class ViewHolder {
        TextView tvmc, tvjg, tvsl;
        MyListView mlztdditem;
    }
}
