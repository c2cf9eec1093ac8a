/*
 * Shows group-buy orders in a RecyclerView. Each row shows the buyer's nickname, avatar, number of
 * goods bought, status text, add time and mobile number. Rows come from the constructor or
 * updateData and are inflated from item_group_shop_order. Binding also resets the text colours, so
 * recycled rows do not carry over the red highlight used for one status.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.GroupShopOrders;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

public class GroupShopOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<GroupShopOrders> vipUsers;

    public GroupShopOrderAdapter(Context context, List<GroupShopOrders> vipUsers) {
        this.mContext = context;
        this.vipUsers = vipUsers;
    }

    /**
     * A null list is ignored, so the previous orders remain. Otherwise the given list becomes the
     * backing list and every row is rebound.
     */
    public void updateData(List<GroupShopOrders> vipUsers) {
        if (vipUsers == null)
            return;
        this.vipUsers = vipUsers;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View activityView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_shop_order, parent, false);

        RecyclerView.ViewHolder vh = new ViewHolder(activityView) {
        };

        return vh;
    }

    /**
     * 加载复用View和数据，复用View就是每个Item的xml.效果看起来就像很多xml一样，
     * 但实际上只创建了几个xml,就是用几个缓存起来从上往下复用显示。
     *
     * @param holder   加载View
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final GroupShopOrders vipUser = vipUsers.get(position);
        // The nickname goes into the view named tv_vip_date; the add time is shown in tvssze
        // below.
        viewHolder.tv_vip_date.setText(vipUser.getNickname());
        // The goods count is wrapped in the bought-count label. For example, goods_num 3 shows
        // "已购3件".
        viewHolder.tvddzs.setText("已购" + vipUser.getGoods_num() + "件");
        // The grey colour is set on every bind, so a reused row always gets a known colour.
        viewHolder.tvddzs.setTextColor(Color.parseColor("#828282"));
        viewHolder.tvyzt.setText(vipUser.getOrder_status_txt());
        // equals is called on getOrder_status(), so a null status would throw here. Status "2"
        // turns the status text red. Any other value sets grey explicitly, which undoes red left
        // over from a recycled row.
        if (vipUser.getOrder_status().equals("2")){
            viewHolder.tvyzt.setTextColor(Color.parseColor("#FF0000"));
        } else {
            viewHolder.tvyzt.setTextColor(Color.parseColor("#828282"));
        }
        viewHolder.tvssze.setText(vipUser.getAdd_time());
        viewHolder.tvcallphone.setText(vipUser.getMobile());
        // Loading the avatar is handed to Util.glideInListVip, together with the adapter's
        // Context, the target ImageView and the head_pic value.
        Util.glideInListVip(mContext, viewHolder.iv_vip_icon, vipUser.getHead_pic());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (vipUsers == null) {
            return 0;
        } else {
            return vipUsers.size();
        }
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids follow the row index, not the order.
        return i;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_vip_date;

        TextView tvddzs;

        TextView tvssze;

        TextView tvyzt;

        TextView tvcallphone;

        ImageView iv_vip_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_vip_date = itemView.findViewById(R.id.tv_vip_date);
            tvddzs = itemView.findViewById(R.id.tvddzs);
            tvssze = itemView.findViewById(R.id.tvssze);
            tvyzt = itemView.findViewById(R.id.tvyzt);
            tvcallphone = itemView.findViewById(R.id.tvcallphone);
            iv_vip_icon = itemView.findViewById(R.id.iv_vip_icon);
        }
    }
}
