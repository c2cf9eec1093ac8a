/*
 * Lists the goods lines of one order, showing each GoodsBean's logo, title, real price, quantity
 * and creation time. A null list counts as empty. Rows are inflated once and reused through a
 * ViewHolder tag, and every view is rebound on each getView call. The OrderEntity given at
 * construction is shared by every row. Tapping any row opens the order detail screen for that
 * whole order, not for the tapped goods line.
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
import com.bramevia.malls.business.activity.OrderDetailActivity;
import com.bramevia.malls.business.entity.GoodsBean;
import com.bramevia.malls.business.entity.OrderEntity;
import com.bramevia.malls.business.entity.OrderListDetail;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

public class ListMyOrderItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null; all accessors treat null as an empty list.
     */
    private List<GoodsBean> orderListDetails;
    private OrderEntity orderEntity;
    private Context ctx;

    public ListMyOrderItemAdapter(Context ctx, OrderEntity orderEntity, List<GoodsBean> orderListDetails) {
        this.ctx = ctx;
        this.orderListDetails = orderListDetails;
        this.orderEntity = orderEntity;//passed on to the order detail screen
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
            // Views are looked up once per inflated row and kept in the tag, so reused rows skip
            // findViewById.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_order_list_item, null);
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
            GoodsBean orderListDetail = this.orderListDetails.get(position);
            Util.glideInList(ctx, holder.iv_vip_icon, orderListDetail.getGoods_logo());
            holder.tvolname.setText(orderListDetail.getGoods_title());
            // The real price is shown, joined as returned. For example, 9.9 gives "¥9.9".
            holder.tvolprice.setText("¥" + orderListDetail.getReal_price());
            holder.tvolnum.setText("X" + orderListDetail.getNumber());
            holder.tvolwlxx.setText("物流信息：");
            // Creation time comes from the goods line itself, not from the order entity.
            holder.tvolddsj.setText("订单时间：" + orderListDetail.getCreate_at());

            // Each bind sets a fresh listener. All listeners send the same orderEntity under
            // "orderEntity", and the row position is not passed on.
            holder.lloliall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, OrderDetailActivity.class);
                    intent.putExtra("orderEntity", orderEntity);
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
