/*
 * Lists scanned group-shopping orders in a RecyclerView, one item_my_group_shop row per
 * GroupShoppingScanResuly. Each row shows the order's total amount and order number, and its goods
 * appear through a nested ListGOAdapter inside a MyListView. Rows have no click handling, and
 * updateData replaces the list and rebinds everything.
 */
package com.bramevia.malls.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.GroupShoppingScanResuly;
import com.bramevia.malls.business.view.MyListView;

import java.util.List;

public class MyGroupShopCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Fragment fragment;
    /**
     * May be null; getItemCount then returns 0 and no row is bound.
     */
    private List<GroupShoppingScanResuly> orderEntities;

    public MyGroupShopCheckAdapter(Context mContext, Fragment fragment, List<GroupShoppingScanResuly> orderEntities) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.orderEntities = orderEntities;
    }

    /**
     * A null argument leaves the current list in place; a non-null one replaces it and triggers a
     * full rebind.
     */
    public void updateData(List<GroupShoppingScanResuly> data) {
        if(data == null) return;
        this.orderEntities = data;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_group_shop, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view) {};
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        final GroupShoppingScanResuly orderEntity=orderEntities.get(position);

        // The total is concatenated after a label and a currency sign, e.g. a total of 25.00 shows
        // the label followed by ¥25.00.
        viewHolder.tvspzs.setText("总价格：¥"+orderEntity.getTotal_amount());
        viewHolder.tvddbh.setText("订单编号："+orderEntity.getOrder_sn());

        // A fresh nested adapter over this order's goods is attached on every bind, so a recycled
        // row never keeps the previous order's goods.
        ListGOAdapter listIMSGAdapter=new ListGOAdapter(mContext,orderEntity.getOrder_goods());
        viewHolder.mlollist.setAdapter(listIMSGAdapter);

    }

    @Override
    public int getItemCount() {
        if(orderEntities == null) return 0;
        return orderEntities.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they name slots rather than orders.
        return position;
    }

    /**
     * Resolves the row's views once, when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            tvzjg=(TextView)itemView.findViewById(R.id.tvzjg);
            tvspzs=(TextView)itemView.findViewById(R.id.tvspzs);
            tvddbh=(TextView)itemView.findViewById(R.id.tvddbh);
            mlollist=(MyListView)itemView.findViewById(R.id.mlollist);
        }
        TextView tvzjg;
        TextView tvspzs;
        TextView tvddbh;
        MyListView mlollist;
    }

}
