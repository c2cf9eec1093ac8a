/*
 * Lists goods lines of an order from OrderGoodstemLiGui records: image, name, price converted from
 * cents, and quantity. A null list counts as empty, and rows are inflated once and reused through
 * a ViewHolder tag. Price parsing is guarded, so text that is not a number leaves the price blank
 * instead of failing the bind. The time row and click handling are not touched here.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.OrderGoodstemLiGui;
import com.bramevia.malls.business.entity.OrderListItem;
import com.bramevia.malls.business.entity.OrderListItemLiGui;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

public class ListMyOrderItemAdapterIBLiGui extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null; all accessors treat null as an empty list.
     */
    private List<OrderGoodstemLiGui> orderListDetails;
    private OrderListItemLiGui orderEntity;
    private Context ctx;

    public ListMyOrderItemAdapterIBLiGui(Context ctx, OrderListItemLiGui orderEntity, List<OrderGoodstemLiGui> orderListDetails) {
        this.ctx = ctx;
        this.orderListDetails = orderListDetails;
        this.orderEntity = orderEntity;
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
        // Out of range gives a new empty OrderListItem rather than null.
        if (orderListDetails != null && orderListDetails.size() > position)
            return orderListDetails.get(position);
        else return new OrderListItem();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (orderListDetails != null && orderListDetails.size() > position) {
            ViewHolder holder;
            if (convertView == null) {
                // Uses its own row layout, though the view ids match the other order adapters.
                convertView = this.inflater.inflate(R.layout.item_order_list_item_ib_ligui, null);
                holder = new ViewHolder();
                holder.tvolname = (TextView) convertView.findViewById(R.id.tvolname);
                holder.tvolprice = (TextView) convertView.findViewById(R.id.tvolprice);
                holder.tvolnum = (TextView) convertView.findViewById(R.id.tvolnum);
                holder.tvolwlxx = (TextView) convertView.findViewById(R.id.tvolwlxx);
                holder.tvolddsj = (TextView) convertView.findViewById(R.id.tvolddsj);
                holder.iv_vip_icon = (ImageView) convertView.findViewById(R.id.iv_vip_icon);
                holder.lloliall = (LinearLayout) convertView.findViewById(R.id.lloliall);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            OrderGoodstemLiGui orderListDetail = this.orderListDetails.get(position);
            Util.glideInList(ctx, holder.iv_vip_icon, orderListDetail.getImg());
            holder.tvolname.setText(orderListDetail.getGoods_name());
            // price is given in cents
            try {
                // Double.parseDouble accepts text such as "1999" or "1999.0". The parsed value,
                // the divisor 100.00 and 2 go to Util.div. A null price throws
                // NullPointerException, which is not caught here; only malformed text reaches the
                // catch.
                holder.tvolprice.setText("¥" + Util.div(Double.parseDouble(orderListDetail.getPrice()), 100.00, 2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Clearing the text matters on a reused row, where the earlier item's price would
                // otherwise stay visible.
                holder.tvolprice.setText("");
            }
            // Quantity is joined as returned. For example, 4 gives "X4".
            holder.tvolnum.setText("X" + orderListDetail.getQuantity());
            holder.tvolwlxx.setText("物流信息：");

        }
        return convertView;
    }

    private static class ViewHolder {
        LinearLayout lloliall;
        ImageView iv_vip_icon;
        TextView tvolname;
        TextView tvolprice;
        TextView tvolnum;
        TextView tvolwlxx;
        TextView tvolddsj;
    }
}
