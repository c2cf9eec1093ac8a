/*
 * Shows a list of CasBB records in a RecyclerView, one row per record with its time and its money
 * amount. The rows come from the constructor list or from updateData, which replaces the list and
 * asks for a full rebind. onCreateViewHolder inflates item_em_bb and caches its two TextViews in a
 * ViewHolder. onBindViewHolder then fills those views for each position.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.CasBB;

import java.util.List;

public class EarnMoneyBBAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        public void onItemClick(CasBB week);
    }

    private Context mContext;
    private List<CasBB> orderEntities;
    private OnItemClickListener mListener;
    private Fragment fragment;

    public EarnMoneyBBAdapter(Context context, Fragment fragment, OnItemClickListener listener, List<CasBB> orderEntities) {
        this.mContext = context;
        this.fragment = fragment;
        this.mListener = listener;
        this.orderEntities = orderEntities;
    }

    /**
     * A null argument is ignored, so the rows already shown stay in place. Otherwise the adapter
     * keeps the caller's list object itself, and notifyDataSetChanged rebinds every visible row.
     */
    public void updateData(List<CasBB> vipUsers) {
        if (vipUsers == null)
            return;
        this.orderEntities = vipUsers;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View activityView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_em_bb, parent, false);

        // The trailing braces create an anonymous subclass of the inner ViewHolder. Its
        // constructor runs the findViewById lookups once per inflated row rather than on every
        // bind.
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
        final CasBB orderEntity = orderEntities.get(position);
        viewHolder.time.setText(orderEntity.getTime());
        // An empty or null amount clears the text instead of leaving only "¥". Without the else
        // branch, a recycled row would keep the previous record's amount. For example, money
        // "12.50" shows "¥12.50" and money "" shows nothing.
        if (!TextUtils.isEmpty(orderEntity.getMoney())){
            viewHolder.tvmoney.setText("¥" + orderEntity.getMoney());
        } else {
            viewHolder.tvmoney.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can lay out before any data
        // arrives.
        if (orderEntities == null) {
            return 0;
        } else {
            return orderEntities.size();
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so a record's id changes when rows are inserted or
        // removed above it.
        return i;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView tvmoney;

        public ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            tvmoney = itemView.findViewById(R.id.tvmoney);
        }
    }
}
