/*
 * Adapts a list of CashItem orders to a RecyclerView, using the same item_em_wdz row layout as the
 * unsettled-earnings list. Each bind writes the group number, goods name, "¥" amount and status
 * text. The hosting Fragment picks whether the time line shows create_time or pay_at. Data enters
 * through the constructor or updateData, and the CashItem of a tapped row is handed to the
 * OnItemClickListener supplied at construction.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.CashItem;
import com.bramevia.malls.business.fargment.EMWDZFragment;
import com.bramevia.malls.business.fargment.EMYDZFragment;

import java.util.List;

public class EarnMoneyYDZAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        public void onItemClick(CashItem week);
    }

    private Context mContext;
    private List<CashItem> orderEntities;
    private OnItemClickListener mListener;
    private Fragment fragment;

    public EarnMoneyYDZAdapter(Context context, Fragment fragment, OnItemClickListener listener, List<CashItem> orderEntities) {
        this.mContext = context;
        this.fragment = fragment;
        this.mListener = listener;
        this.orderEntities = orderEntities;
    }

    /**
     * A null list is skipped, which keeps the current rows. Otherwise the passed list becomes the
     * backing list as-is, and all rows are rebound.
     */
    public void updateData(List<CashItem> vipUsers) {
        if (vipUsers == null)
            return;
        this.orderEntities = vipUsers;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View activityView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_em_wdz, parent, false);

        // The anonymous ViewHolder subclass performs the view lookups once per inflated row, so
        // binding only sets text.
        RecyclerView.ViewHolder vh = new ViewHolder(activityView){};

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
        final CashItem orderEntity = orderEntities.get(position);
        // The order id is prefixed with the group-number label. For example, id 1024 shows
        // "拼团编号：1024".
        viewHolder.tvptnum.setText("拼团编号：" + orderEntity.getId());
        viewHolder.tvname.setText(orderEntity.getGoods_name());
        // The amount gets a "¥" prefix with no formatting, so user_money "3.5" is shown as "¥3.5"
        // exactly as received.
        viewHolder.tvearn.setText("¥" + orderEntity.getUser_money());
        viewHolder.tvorderstate.setText(orderEntity.getApp_btn());
        // EMWDZFragment shows the order creation time and EMYDZFragment shows pay_at. Under any
        // other fragment tvtime keeps whatever text a recycled row had.
        if (fragment instanceof EMWDZFragment){
            //未到账的
            viewHolder.tvtime.setText("订单创建时间:" + orderEntity.getCreate_time());
        } else if (fragment instanceof EMYDZFragment){
            //已到账
            viewHolder.tvtime.setText("佣金结算时间:" + orderEntity.getPay_at());
        }
        // The listener is reattached on each bind so it captures the item at this position. Since
        // views are recycled, a click-time lookup through a stale captured item would otherwise
        // report the wrong order. If no listener was given, taps are ignored.
        viewHolder.llcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(orderEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero is returned for a null list, so the view can be attached before data is loaded.
        if (orderEntities == null) {
            return 0;
        } else {
            return orderEntities.size();
        }
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the id, so ids are not tied to a particular order.
        return i;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvptnum;

        TextView tvname;

        TextView tvearn;

        TextView tvtime;

        TextView tvorderstate;

        LinearLayout llcontent;

        /**
         * The ids must exist in item_em_wdz; each lookup happens once per holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvptnum = itemView.findViewById(R.id.tvptnum);
            tvname = itemView.findViewById(R.id.tvname);
            tvearn = itemView.findViewById(R.id.tvearn);
            tvtime = itemView.findViewById(R.id.tvtime);
            tvorderstate = itemView.findViewById(R.id.tvorderstate);
            llcontent = itemView.findViewById(R.id.llcontent);
        }
    }
}
