/*
 * Shows goods lines in order_list_layout with logo, price per unit, title with pack size, and
 * count. The texts depend on box_num. When box_num is exactly "1", both price and pack use the
 * unit's name. Otherwise the price uses the unit's unit_name, and the pack reads as box_num and
 * unit_name per name. A null list counts as empty, and rows are reused through a ViewHolder tag.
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

public class ListOrderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null; every accessor checks for null first.
     */
    private List<GoodsBean> orderListDetails;
    private Context ctx;

    public ListOrderAdapter(Context ctx, List<GoodsBean> orderListDetails) {
        this.ctx = ctx;
        this.orderListDetails = orderListDetails;
        this.inflater = LayoutInflater.from(this.ctx);
    }

    @Override
    public int getCount() {
        if (orderListDetails != null)
            return orderListDetails.size();
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        // Out of range gives a new empty OrderListDetail rather than null.
        if (orderListDetails != null && orderListDetails.size() > position)
            return orderListDetails.get(position);
        else return new OrderListDetail();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (orderListDetails != null && orderListDetails.size() > position) {
            ViewHolder holder;
            // Views are found once per inflated row and kept in the tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.order_list_layout, null);
                holder = new ViewHolder();
                holder.id_tv_discount_price = (TextView) convertView.findViewById(R.id.id_tv_discount_price);
                holder.id_tv_count = (TextView) convertView.findViewById(R.id.id_tv_count);//商品件数
                holder.tv_items_child = (TextView) convertView.findViewById(R.id.tv_items_child);//商品规则和名称
                holder.id_iv_logo = (ImageView) convertView.findViewById(R.id.id_iv_logo);//商品logo
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GoodsBean orderListDetail = this.orderListDetails.get(position);
            Util.glideInList(ctx, holder.id_iv_logo, orderListDetail.getGoods_image());
            // equals is called on box_num, so it must be non-null, and getUnit() must be non-null
            // in both branches. Only the exact string "1" takes this branch; "01" or "1.0" do not.
            if (orderListDetail.getBox_num().equals("1")) {
                holder.id_tv_discount_price.setText("¥" + orderListDetail.getGoods_price() + "/" + orderListDetail.getUnit().getName());
                // With box_num "1", price 30 and name N, the price reads "¥30/N" and the title
                // line reads "title   1/N".
                holder.tv_items_child.setText(orderListDetail.getGoods_title() + "   " + orderListDetail.getBox_num() + "/" + orderListDetail.getUnit().getName());
                holder.id_tv_count.setText("X" + orderListDetail.getGoods_num());
            } else {
                holder.id_tv_discount_price.setText("¥" + orderListDetail.getGoods_price() + "/" + orderListDetail.getUnit().getUnit_name());
                // With box_num "12", unit_name U and name N, the price reads "¥30/U" and the title
                // line reads "title   12U/N".
                holder.tv_items_child.setText(orderListDetail.getGoods_title() + "   " + orderListDetail.getBox_num() + orderListDetail.getUnit().getUnit_name() + "/" + orderListDetail.getUnit().getName());
                // The count text is the same in both branches.
                holder.id_tv_count.setText("X" + orderListDetail.getGoods_num());
            }

        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView id_iv_logo;
        TextView id_tv_discount_price;
        TextView id_tv_count;
        TextView tv_items_child;
    }
}
