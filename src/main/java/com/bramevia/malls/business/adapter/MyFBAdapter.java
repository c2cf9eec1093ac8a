/*
 * Feeds a RecyclerView with one f_fb_all row per FBCommonEntity, showing nickname, order number,
 * evaluation, time, two ratings and content text. The list is held by reference and replaced whole
 * through updateData, which then rebinds every row. A tap on a row's clclick area hands the entity
 * bound to that row to the optional OnItemClickListener.
 */
package com.bramevia.malls.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.FBCommonEntity;

import java.util.List;

public class MyFBAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener;
    private Fragment fragment;
    /**
     * Backing list, kept by reference and not copied; when it is null, getItemCount reports zero
     * and nothing is bound.
     */
    private List<FBCommonEntity> orderEntities;

    public MyFBAdapter(Context mContext, Fragment fragment, OnItemClickListener mListener, List<FBCommonEntity> orderEntities) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mListener = mListener;
        this.orderEntities = orderEntities;
    }

    /**
     * A null argument is ignored, so the current rows stay. Any non-null list, even an empty one,
     * replaces the old list. notifyDataSetChanged then rebinds every visible row, because no
     * per-item change is computed.
     */
    public void updateData(List<FBCommonEntity> data) {
        if(data == null) return;
        this.orderEntities = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.f_fb_all, parent, false);
        // The holder is always this inner ViewHolder type, which is what lets onBindViewHolder
        // cast it without a check.
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view) {};
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // This entity is captured by the click listener below, so a tap reports the entity bound
        // at that moment, not whatever later sits at the same position.
        FBCommonEntity orderEntity=orderEntities.get(position);
        viewHolder.tvfbname.setText(orderEntity.getNickname());
        viewHolder.tvfbdnahao.setText("单号："+orderEntity.getOrder_sn());
        viewHolder.tvpingjia.setText(orderEntity.getEvaluate());
        viewHolder.tvfbdate.setText(orderEntity.getAdd_time());
        // Each rating is concatenated between a fixed label and a unit suffix, e.g. a service rank
        // of 5 shows the label, then 5, then the suffix.
        viewHolder.tvfbfwtd.setText("服务态度:"+orderEntity.getService_rank()+"分");
        viewHolder.tvfbfwcpzl.setText("产品质量:"+orderEntity.getGoods_rank()+"分");
        viewHolder.tvpinglun.setText(orderEntity.getContent());

        // The listener is replaced on every bind, so a recycled row never reports a stale entity.
        // When no listener was supplied, the tap does nothing.
        viewHolder.clclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null)
                {
                    mListener.onItemClick(orderEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(orderEntities == null) return 0;
        return orderEntities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it names a slot rather than an entity: after
        // updateData the same id can refer to a different entity.
        return position;
    }

    /**
     * Looks up every child view once per inflated row, so binding needs no further findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            tvfbname=itemView.findViewById(R.id.tvfbname);
            tvpingjia=itemView.findViewById(R.id.tvpingjia);
            tvfbdnahao=itemView.findViewById(R.id.tvfbdnahao);
            tvpinglun=itemView.findViewById(R.id.tvpinglun);
            tvfbdate=itemView.findViewById(R.id.tvfbdate);
            tvfbfwtd=itemView.findViewById(R.id.tvfbfwtd);
            tvfbfwcpzl=itemView.findViewById(R.id.tvfbfwcpzl);
            clclick=itemView.findViewById(R.id.clclick);
        }

        TextView tvfbname;
        TextView tvpingjia;
        TextView tvfbdnahao;
        TextView tvpinglun;
        TextView tvfbdate;
        TextView tvfbfwtd;
        TextView tvfbfwcpzl;
        ConstraintLayout clclick;
    }

    /**
     * Receives the entity of the row whose clclick area was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(FBCommonEntity data);
    }
}
