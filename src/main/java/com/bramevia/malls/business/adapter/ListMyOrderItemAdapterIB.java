/*
 * Lists the goods lines of one order from OrderGoodstem records: the nested goods' original image,
 * name, price, quantity and the order's add time as a date-time. The time comes from the order
 * given at construction, so every row shows the same order time. A null list counts as empty. Rows
 * are inflated once and reused through a ViewHolder tag. Each row gets an empty click listener.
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
import com.bramevia.malls.business.entity.OrderGoodstem;
import com.bramevia.malls.business.entity.OrderListItem;
import com.bramevia.malls.business.utils.Util;

import java.text.SimpleDateFormat;
import java.util.List;

public class ListMyOrderItemAdapterIB extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null; every accessor treats null as an empty list.
     */
    private List<OrderGoodstem> orderListDetails;
    private OrderListItem orderEntity;
    private Context ctx;

    public ListMyOrderItemAdapterIB(Context ctx, OrderListItem orderEntity, List<OrderGoodstem> orderListDetails) {
        this.ctx = ctx;
        this.orderListDetails = orderListDetails;
        this.orderEntity = orderEntity;//source of the order time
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
            // Views are looked up once per inflated row and stored in the tag for reuse.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_order_list_item_ib, null);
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
            OrderGoodstem orderListDetail = this.orderListDetails.get(position);
            // getGoods() must return non-null for each line, or this throws before any text is
            // set.
            Util.glideInList(ctx, holder.iv_vip_icon, orderListDetail.getGoods().getOriginal_img());
            holder.tvolname.setText(orderListDetail.getGoods_name());
            // Price and count are joined as returned. For example, 25 and 2 give "¥25" and "X2".
            holder.tvolprice.setText("¥" + orderListDetail.getGoods_price());
            holder.tvolnum.setText("X" + orderListDetail.getGoods_num());
            holder.tvolwlxx.setText("物流信息：");
            try {
                // A new formatter is made on each bind. SimpleDateFormat holds mutable state, so a
                // local instance is never shared.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // format(Object) on a Long treats add_time as milliseconds since the epoch, shown
                // in the device's default time zone.
                long add_time = Long.parseLong(orderEntity.getAdd_time());
                String ordertime = sdf.format(add_time);
                holder.tvolddsj.setText("订单时间：" + ordertime);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The empty listener still makes the row clickable, so the row takes the tap and does
            // not pass it on to the list's item-click handling.
            holder.lloliall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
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
