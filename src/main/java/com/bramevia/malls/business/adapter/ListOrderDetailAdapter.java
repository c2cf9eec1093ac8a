/*
 * Shows OrderGoodstem goods lines in the same order_list_layout used by ListOrderAdapter: the
 * nested goods' original image, final price per piece, name with goods price per piece, and count.
 * A null list counts as empty. Rows are inflated once and reused through a ViewHolder tag, with
 * every text rebound on each getView call.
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
import com.bramevia.malls.business.entity.OrderGoodstem;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

public class ListOrderDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null; every accessor treats null as an empty list.
     */
    private List<OrderGoodstem> orderListDetails;
    private Context ctx;

    public ListOrderDetailAdapter(Context ctx, List<OrderGoodstem> orderListDetails) {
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
        // Out of range gives a new empty OrderGoodstem rather than null.
        if (orderListDetails != null && orderListDetails.size() > position)
            return orderListDetails.get(position);
        else return new OrderGoodstem();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (orderListDetails != null && orderListDetails.size() > position) {
            ViewHolder holder;
            // The views of each inflated row are found once and stored in its tag for later reuse.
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
            OrderGoodstem orderGoodstem = this.orderListDetails.get(position);
            // getGoods() must return non-null for every line, or this throws before any text is
            // set.
            Util.glideInList(ctx, holder.id_iv_logo, orderGoodstem.getGoods().getOriginal_img());
            // Two prices are shown, both with the fixed "/件" suffix. For example, final price 8
            // and goods price 10 give "¥8/件" and "name   10/件".
            holder.id_tv_discount_price.setText("¥" + orderGoodstem.getFinal_price() + "/件");
            holder.tv_items_child.setText(orderGoodstem.getGoods_name() + "   " + orderGoodstem.getGoods_price() + "/件");
            // The count is joined as returned. For example, 3 gives "X3".
            holder.id_tv_count.setText("X" + orderGoodstem.getGoods_num());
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
