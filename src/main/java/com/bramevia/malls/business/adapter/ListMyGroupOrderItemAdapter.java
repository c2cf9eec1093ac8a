/*
 * Shows one row per group-shopping record with its picture, goods name, price, count and creation
 * time, and opens the group order detail screen when a row is tapped. A null list counts as empty.
 * Each inflated row keeps its views in a ViewHolder tag, and getView rebinds every text and the
 * click listener on each call because rows are reused. The tap handler captures the record at that
 * position and sends it as the "groupShopping" extra. It does nothing when the adapter's context
 * is already the detail activity.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.GroupOrderDetailActivity;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.entity.OrderListDetail;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

public class ListMyGroupOrderItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null; getCount, getItem and getView all treat null as an empty list.
     */
    private List<GroupShopping> orderListDetails;
    /**
     * Used to load images and to start the detail activity, and also checked by type in the tap
     * handler.
     */
    private Context ctx;

    public ListMyGroupOrderItemAdapter(Context ctx, List<GroupShopping> orderListDetails) {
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
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied to the row.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_group_order_list_item, null);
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
            GroupShopping orderListDetail = this.orderListDetails.get(position);
            Util.glideInList(ctx, holder.iv_vip_icon, orderListDetail.getImg());
            holder.tvolname.setText(orderListDetail.getGoods_name());
            // Price and count are joined as the getters return them, with no rounding or
            // formatting here. For example, 12.5 and 3 give "¥12.5" and "X3".
            holder.tvolprice.setText("¥" + orderListDetail.getCost_price());
            holder.tvolnum.setText("X" + orderListDetail.getSuccess_number());
            // The logistics label gets nothing appended. The time row appends the record's
            // create_at value unchanged.
            holder.tvolwlxx.setText("物流信息：");
            holder.tvolddsj.setText("订单时间：" + orderListDetail.getCreate_at());

            // A new listener replaces the old one on every bind, so a recycled row opens the
            // record now at its position, not the one it showed before.
            holder.lloliall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Already on the detail screen: nothing to open
                    if (ctx instanceof GroupOrderDetailActivity) {
                        return;
                    }
                    Intent intent = new Intent(ctx, GroupOrderDetailActivity.class);
                    // putExtra accepts the record only because GroupShopping is Serializable or
                    // Parcelable; the detail screen reads it back under this key.
                    intent.putExtra("groupShopping", orderListDetail);
                    // No new-task flag is added, so ctx must be an Activity context for this call.
                    ctx.startActivity(intent);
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
