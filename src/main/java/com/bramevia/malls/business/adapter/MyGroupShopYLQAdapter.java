/*
 * Binds a list of GroupShopping records into item_gs_ylq rows, showing name, spec, prices,
 * earnings, start time and an image. Each row also gets one of three status panels and a progress
 * background, chosen from the record's status code. Data comes in through the constructor or
 * updateData, and updateData redraws every row. Row taps go to the caller's OnItemClickListener.
 * The delete button appears only while buy_num is zero and the status is not "3"; it asks for
 * confirmation, then builds an ActivityTask and calls its static loadData with the group id.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.task.ActivityTask;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

/********************************************************************
 * 拼购adapter
 *********************************************************************/
public class MyGroupShopYLQAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. It is null when the caller passes null, and getItemCount
     * treats that as an empty list.
     */
    private List<GroupShopping> orderEntities;
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Handed to ActivityTask together with mContext when a group is deleted.
     */
    private Fragment fragment;

    public MyGroupShopYLQAdapter(Context mContext, Fragment fragment, OnItemClickListener mListener, List<GroupShopping> list) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mListener = mListener;
        orderEntities = list;
    }

    /**
     * A null list is ignored and the current rows stay. Any other list replaces the held one, and
     * every visible row is rebound.
     */
    public void updateData(List<GroupShopping> list) {
        if (list == null) {
            return;
        }
        orderEntities = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent so it gets layout params, but not attached, because
        // RecyclerView attaches the row itself. viewType is unused since there is one row layout.
        View view = inflater.inflate(R.layout.item_gs_ylq, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view) {
        };
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The record is captured by the click listeners below, so each tap acts on the record most
        // recently bound to this row.
        final GroupShopping orderEntity = orderEntities.get(position);
        viewHolder.tvdescribe.setText(orderEntity.getSubtitle());
        viewHolder.tvgsname.setText(orderEntity.getGoods_name());
        viewHolder.tvgg.setText(orderEntity.getSpu());
        viewHolder.tvptj.setText(orderEntity.getPrice());
        // Market price gets a ¥ prefix and earnings a 赚¥ prefix. The group price in tvptj is shown
        // exactly as given.
        viewHolder.tvpricepast.setText("¥" + orderEntity.getMarket_price());
        viewHolder.tvaaddconfirm.setText("赚¥" + orderEntity.getEarn());
        viewHolder.tvtime.setText(orderEntity.getGroup_start_time());
        Util.glideInList(mContext, viewHolder.id_iv_logo, orderEntity.getImg());

        // setFlags replaces all of the paint's flags, so anti-aliasing is set together with the
        // strike-through to keep the text smooth.
        viewHolder.tvpricepast.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        viewHolder.rlcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(orderEntity);
                }
            }
        });

        // 已有人购买时隐藏删除按钮
        if (Integer.parseInt(orderEntity.getBuy_num())>0){
            // getBuy_num must hold an integer string: "2" hides the button and "0" shows it. The
            // closed status further down can hide it again after this check.
            viewHolder.btnDelete2.setVisibility(View.GONE);
        }else {
            viewHolder.btnDelete2.setVisibility(View.VISIBLE);
        }

        viewHolder.btnDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView("确认删除拼团？", null, "取消", new String[]{"确定"}, null, mContext,
                        AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Any position other than the cancel one is the single 确定 button. The task
                        // is constructed first; the static loadData call then receives only the
                        // group id.
                        if (position != AlertView.CANCELPOSITION) {
                            new ActivityTask(mContext,fragment, ActivityTask.ActivityType.group_activitydelGroup);
                            ActivityTask.loadData( orderEntity.getGroup_id());
                        }
                    }
                }).show();
            }
        });


        // getStatus must not be null, since equals is called on it. "1", "2" and "4" use the lit
        // background, while "-1" and "3" use the unlit one, and each branch shows exactly one of
        // ll_dct, ll_ylq and ll_ptsx. Any other code leaves the panels and background as an
        // earlier bind set them.
        if (orderEntity.getStatus().equals("1")){
            //进行中
            viewHolder.lljindu.setBackgroundResource(R.drawable.ic_light);
            viewHolder.ll_dct.setVisibility(View.VISIBLE);
            viewHolder.ll_ptsx.setVisibility(View.GONE);
            viewHolder.ll_ylq.setVisibility(View.GONE);
        }else if (orderEntity.getStatus().equals("-1")){
            //失败
            viewHolder.lljindu.setBackgroundResource(R.drawable.ic_light_no);
            viewHolder.ll_dct.setVisibility(View.GONE);
            viewHolder.ll_ylq.setVisibility(View.GONE);
            viewHolder.ll_ptsx.setVisibility(View.VISIBLE);
        }else if (orderEntity.getStatus().equals("2")||orderEntity.getStatus().equals("4")){
            //成功
            if (orderEntity.getStatus().equals("2")){

            }
            viewHolder.lljindu.setBackgroundResource(R.drawable.ic_light);
            viewHolder.ll_ylq.setVisibility(View.VISIBLE);
            viewHolder.ll_ptsx.setVisibility(View.GONE);
            viewHolder.ll_dct.setVisibility(View.GONE);
        }else if (orderEntity.getStatus().equals("3")){
            //关闭
            viewHolder.lljindu.setBackgroundResource(R.drawable.ic_light_no);
            viewHolder.ll_dct.setVisibility(View.GONE);
            viewHolder.ll_ptsx.setVisibility(View.VISIBLE);
            viewHolder.ll_ylq.setVisibility(View.GONE);
            // Closed groups hide delete even when buy_num is zero, overriding the earlier check.
            viewHolder.btnDelete2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (orderEntities == null) {
            return 0;
        }
        return orderEntities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the row slot rather than the group record.
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvpricepast,tvgsname,tvgg,tvptj,tvtime,tvaaddconfirm,tvdescribe;
        Button btnDelete2;
        LinearLayout rlcontent,lljindu,ll_dct,ll_ylq,ll_ptsx;
        ImageView id_iv_logo;
        public ViewHolder(View itemView) {
            super(itemView);
            tvpricepast=(TextView)itemView.findViewById(R.id.tvpricepast);
            tvgsname=(TextView)itemView.findViewById(R.id.tvgsname);
            tvgg=(TextView)itemView.findViewById(R.id.tvgg);
            btnDelete2=(Button) itemView.findViewById(R.id.btnDelete2);
            tvptj=(TextView)itemView.findViewById(R.id.tvptj);
            tvtime=(TextView)itemView.findViewById(R.id.tvtime);
            lljindu=(LinearLayout)itemView.findViewById(R.id.lljindu);
            id_iv_logo=(ImageView)itemView.findViewById(R.id.id_iv_logo);
            tvaaddconfirm=(TextView)itemView.findViewById(R.id.tvaaddconfirm);
            rlcontent=(LinearLayout)itemView.findViewById(R.id.rlcontent);
            ll_dct=(LinearLayout)itemView.findViewById(R.id.ll_dct);
            ll_ylq=(LinearLayout)itemView.findViewById(R.id.ll_ylq);
            ll_ptsx=(LinearLayout)itemView.findViewById(R.id.ll_ptsx);
            tvdescribe=(TextView)itemView.findViewById(R.id.tvdescribe);
        }
    }


    /**
     * Implemented by the host to react to a tapped row; it receives the bound GroupShopping.
     */
    public interface OnItemClickListener {
        void onItemClick(GroupShopping obj);
    }
}
