/*
 * Binds GroupShopping orders into item_group_order_list rows. Each row shows the group id, an item
 * count, a total computed with Util.mul, a type label, a status text and a nested one-order list.
 * On every bind all action buttons are hidden first, and then only the receipt-confirmation button
 * is shown, when the order's receive_btn flag is "1". Tapping that button opens an AlertView;
 * confirming sends the group id through MyOrderListTask with the group_activity/shipping path and
 * the fragment given to the constructor. updateData swaps the whole list and rebinds.
 */
package com.bramevia.malls.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.task.MyOrderListTask;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MyGroupOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener;
    private Fragment fragment;
    /**
     * Held by reference; a null list makes getItemCount return 0.
     */
    private List<GroupShopping> orderEntities;

    public MyGroupOrderAdapter(Context mContext, Fragment fragment, OnItemClickListener mListener, List<GroupShopping> orderEntities) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mListener = mListener;
        this.orderEntities = orderEntities;
    }

    /**
     * A null argument is ignored; otherwise the list is swapped and every row is rebound.
     */
    public void updateData(List<GroupShopping> data) {
        if(data == null) return;
        this.orderEntities = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_order_list, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view) {};
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        final GroupShopping orderEntity=orderEntities.get(position);
        viewHolder.tvorderno.setText(orderEntity.getGroup_id());

        // The success number is inserted between two fixed text parts, e.g. "3" shows as the
        // prefix, 3 and the suffix.
        viewHolder.tvolgoodssum.setText("共 "+orderEntity.getSuccess_number()+" 件商品");
        // Both strings must be non-null before parsing, and a non-numeric string still throws
        // NumberFormatException. For example, "3" and "12.5" are passed to Util.mul as 3.0 and
        // 12.5. If either is null, tvzongjia is cleared.
        if(orderEntity.getSuccess_number()!=null&&orderEntity.getCost_price()!=null) {
            viewHolder.tvzongjia.setText("¥"+ Util.mul(Double.parseDouble(orderEntity.getSuccess_number()),Double.parseDouble(orderEntity.getCost_price())));
        } else {
            viewHolder.tvzongjia.setText("");
        }
        // Rows are recycled, so every button is reset to hidden before the flags decide. Otherwise
        // a button shown for an earlier order would stay visible on this one.
        viewHolder.tvqxdd.setVisibility(View.GONE);
        viewHolder.tvqrsh.setVisibility(View.GONE);
        viewHolder.tvfk.setVisibility(View.GONE);
        viewHolder.tvsqtk.setVisibility(View.GONE);

        //是否秒杀
        if(orderEntity.getFlash_sale().equals("1")){
            // The flash-sale flag is tested first, so an entity with flash_sale "1" and way "2"
            // gets this label. Way "2" alone gives the second label, and every other combination
            // falls through to the last.
            viewHolder.tv_pingtuan.setText("秒杀");
        }else if(orderEntity.getWay().equals("2")){
            viewHolder.tv_pingtuan.setText("促销");
        }else{
            viewHolder.tv_pingtuan.setText("拼团");
        }

        //判断是否可以确认收货
        //确认收货按钮
        if(orderEntity.getOrder_btn().getReceive_btn().equals("1"))
        {
            // This is the only button that can become visible, and only when receive_btn is
            // exactly "1".
            viewHolder.tvqrsh.setVisibility(View.VISIBLE);
        }

        //状态
        viewHolder.tvolstate.setText(orderEntity.getStatus_btn());

        // The nested adapter takes a list, so the single order is wrapped in a one-element list. A
        // new adapter is attached on every bind, so a recycled row always shows the current order.
        List<GroupShopping> list=new ArrayList<GroupShopping>();
        list.add(orderEntity);
        //订单里商品列表
        ListMyGroupOrderItemAdapter listOADAdapter = new ListMyGroupOrderItemAdapter(mContext, list);
        viewHolder.mlollist.setAdapter(listOADAdapter);

        //确认收货事件

        viewHolder.tvqrsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a dialog with a cancel button and one confirm button. Its listener
                // receives the index of the tapped button, and cancel arrives as
                // AlertView.CANCELPOSITION.
                final AlertView alertView1=new AlertView("是否确认收货", null, "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int postion) {
                        // Any index other than cancel counts as confirming; with only one confirm
                        // button, that button is the sole path to the request.
                        if(postion!=AlertView.CANCELPOSITION)
                        {
                            // The task is built with the context, fragment and endpoint path
                            // before the static loadData call. The instance itself is not kept, so
                            // these two calls must stay in this order.
                            new MyOrderListTask(mContext,fragment,"group_activity/shipping");
                            // The group id is passed as both arguments, each turned into a String
                            // by concatenating an empty string.
                            MyOrderListTask.loadData((orderEntity.getGroup_id()) + "", (orderEntity.getGroup_id()) + "");
                        }
                    }
                });
                alertView1.show();
            }
        });
        //都不显示
        viewHolder.tvqxdd.setVisibility(View.GONE);
        viewHolder.tvfk.setVisibility(View.GONE);
        viewHolder.tvsqtk.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        if(orderEntities == null) return 0;
        return orderEntities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot rather than the order.
        return position;
    }

    /**
     * Resolves all row views once, when the row is inflated, so binds reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            tvorderno=(TextView)itemView.findViewById(R.id.tvorderno);
            tvolgoodssum=(TextView)itemView.findViewById(R.id.tvolgoodssum);
            tvzongjia=(TextView)itemView.findViewById(R.id.tvzongjia);
            tvolstate=(TextView)itemView.findViewById(R.id.tvolstate);
            tvqxdd=(TextView)itemView.findViewById(R.id.tvqxdd);
            tvqrsh=(TextView)itemView.findViewById(R.id.tvqrsh);
            tvfk=(TextView)itemView.findViewById(R.id.tvfk);
            tvsqtk=(TextView)itemView.findViewById(R.id.tvsqtk);
            tv_pingtuan=(TextView)itemView.findViewById(R.id.tv_pingtuan);

            iv_vip_icon=(ImageView)itemView.findViewById(R.id.iv_vip_icon);
            ivpingtuan=(ImageView)itemView.findViewById(R.id.ivpingtuan);
            mlollist= itemView.findViewById(R.id.mlollist);
            llolall=itemView.findViewById(R.id.llolall);
        }
        TextView tvorderno;
        TextView tvolgoodssum;
        TextView tvzongjia;
        TextView tvolstate;
        TextView tvqxdd;
        TextView tvqrsh;
        TextView tvfk;
        TextView tvsqtk;
        TextView tv_pingtuan;
        ImageView iv_vip_icon;
        ImageView ivpingtuan;
        MyListView mlollist;
        LinearLayout llolall;
    }

    public interface OnItemClickListener {
        void onItemClick(GroupShopping data);
    }
}
