/*
 * Shows GroupShopping offers in a RecyclerView, one item_gs_wlq row each. A row shows subtitle,
 * name, spec, group quantity, price, a struck-through market price, an earnings amount, the start
 * time and an image. The goods area opens GroupShopDetailActivity and the lllingqu area opens
 * GroupShopCheckAddActivity, each passing the entity as the "groupShopping" extra. The list is
 * held by reference and replaced whole by updateData.
 */
package com.bramevia.malls.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.GroupShopCheckAddActivity;
import com.bramevia.malls.business.activity.GroupShopDetailActivity;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

public class MyGroupShopWLQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener;
    private Fragment fragment;
    /**
     * May be null, in which case getItemCount returns 0.
     */
    private List<GroupShopping> orderEntities;

    public MyGroupShopWLQAdapter(Context mContext, Fragment fragment, OnItemClickListener mListener, List<GroupShopping> orderEntities) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mListener = mListener;
        this.orderEntities = orderEntities;
    }

    /**
     * A null argument is ignored; any other list replaces the old one, and every row is rebound.
     */
    public void updateData(List<GroupShopping> data) {
        if(data == null) return;
        this.orderEntities = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the root's layout attributes resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gs_wlq, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view) {};
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        final GroupShopping orderEntity=orderEntities.get(position);
        viewHolder.tvdescribe.setText(orderEntity.getSubtitle());
        viewHolder.tvgsname.setText(orderEntity.getGoods_name());
        viewHolder.tvgg.setText(orderEntity.getSpu());
        // Quantity and unit are joined with no separator before the suffix, e.g. 3 and a unit
        // string show as 3, the unit, then the suffix.
        viewHolder.tvctsl.setText(orderEntity.getSuccess_number()+orderEntity.getUnit()+"成团");
        viewHolder.tvptj.setText(orderEntity.getPrice());
        viewHolder.tvpricepast.setText("¥"+orderEntity.getMarket_price());
        // The earn value follows a fixed prefix and a currency sign, e.g. an earn of 5 shows the
        // prefix and ¥5. The tap target for this action is lllingqu, not this text.
        viewHolder.tvaaddconfirm.setText("赚¥"+orderEntity.getEarn());
        // The start time is shown exactly as the entity supplies it, with no formatting.
        viewHolder.tvtime.setText((orderEntity.getStart_time()));
        Util.glideInList(mContext, viewHolder.id_iv_logo,orderEntity.getImg());
        // setFlags replaces all paint flags with strike-through plus anti-alias, clearing any
        // others on that paint.
        viewHolder.tvpricepast.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // Listeners are replaced on every bind and capture this row's entity, so a recycled row
        // never opens the previous offer.
        viewHolder.llshangping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, GroupShopDetailActivity.class);
                intent.putExtra("groupShopping",orderEntity);
                mContext.startActivity(intent);
            }
        });
        viewHolder.lllingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The object overload of putExtra requires GroupShopping to be Serializable or
                // Parcelable; the activity reads it back under the same key.
                Intent intent=new Intent(mContext, GroupShopCheckAddActivity.class);
                intent.putExtra("groupShopping",orderEntity);
                mContext.startActivity(intent);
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
        // Ids are positions, so after updateData the same id can refer to a different offer.
        return position;
    }

    /**
     * Looks up each child view once per inflated row, so binding reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            tvpricepast=(TextView)itemView.findViewById(R.id.tvpricepast);
            tvgsname=(TextView)itemView.findViewById(R.id.tvgsname);
            tvgg=(TextView)itemView.findViewById(R.id.tvgg);
            tvctsl=(TextView)itemView.findViewById(R.id.tvctsl);
            tvptj=(TextView)itemView.findViewById(R.id.tvptj);
            tvtime=(TextView)itemView.findViewById(R.id.tvtime);
            id_iv_logo=(ImageView)itemView.findViewById(R.id.id_iv_logo);
            tvaaddconfirm=(TextView)itemView.findViewById(R.id.tvaaddconfirm);
            lllingqu=(LinearLayout)itemView.findViewById(R.id.lllingqu);
            llshangping=(LinearLayout)itemView.findViewById(R.id.llshangping);
            tvdescribe=(TextView)itemView.findViewById(R.id.tvdescribe);
        }
        TextView tvpricepast;
        TextView tvgsname;
        TextView tvgg;
        TextView tvctsl;
        TextView tvptj;
        TextView tvtime;
        ImageView id_iv_logo;
        TextView tvaaddconfirm;
        RelativeLayout rlcontent;
        LinearLayout llshangping;
        LinearLayout lllingqu;
        TextView tvdescribe;
    }

    public interface OnItemClickListener {
        void onItemClick(GroupShopping data);
    }
}
