/*
 * Fills list rows from a list of GoodsBean entries, each row showing the item's logo, price,
 * quantity and title. The hosting list view calls getCount to size itself and getView for each
 * visible position. getView inflates a row only when no recycled view is offered, and otherwise
 * reuses the ViewHolder kept in the view's tag, so views are looked up by id once per row view. A
 * null list is treated as empty throughout.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.GoodsBean;
import com.bramevia.malls.business.entity.OrderListDetail;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

public class ListOrderListAdapter extends BaseAdapter {
    private Context ctx;
    private List<GoodsBean> orderListDetails;
    private LayoutInflater inflater;

    public ListOrderListAdapter(Context ctx, List<GoodsBean> orderListDetails) {
        this.ctx = ctx;
        this.orderListDetails = orderListDetails;
        inflater = LayoutInflater.from(this.ctx);
    }

    @Override
    public int getCount() {
        if (orderListDetails != null) {
            return orderListDetails.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end get a new empty OrderListDetail instead of an exception from the
        // list.
        if (orderListDetails != null && orderListDetails.size() > position) {
            return orderListDetails.get(position);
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

        if (orderListDetails != null && orderListDetails.size() > position) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // The row is inflated without a parent, and the ViewHolder built here is stored as
                // the view's tag so that recycled views skip findViewById.
                convertView = inflater.inflate(R.layout.order_list_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.id_tv_discount_price = (TextView) convertView.findViewById(R.id.id_tv_discount_price);
                viewHolder.id_tv_count = (TextView) convertView.findViewById(R.id.id_tv_count);
                viewHolder.id_iv_logo = (ImageView) convertView.findViewById(R.id.id_iv_logo);
                viewHolder.tv_items_child = (TextView) convertView.findViewById(R.id.tv_items_child);
                convertView.setTag(viewHolder);
            } else {

                    viewHolder = (ViewHolder) convertView.getTag();

            }
            final GoodsBean detail = orderListDetails.get(position);
            Util.glideInList(ctx, viewHolder.id_iv_logo, detail.getGoods_logo());

            // The price is prefixed with the ¥ sign and the quantity with X, so a real price of
            // 12.5 and a number of 3 show as "¥12.5" and "X3".
            viewHolder.id_tv_discount_price.setText("\u00a5" + detail.getReal_price());
            viewHolder.id_tv_count.setText("X" + detail.getNumber());
                viewHolder.tv_items_child.setText(detail.getGoods_title());

            return convertView;
        } else {
            // Out-of-range positions hand back the offered view unchanged.
            return convertView;
        }

    }

    private static class ViewHolder {
        ImageView id_iv_logo;
        TextView id_tv_discount_price;
        TextView id_tv_count, tv_items_child;
    }
}
