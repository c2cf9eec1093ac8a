/*
 * Binds OrderListItem records into item_order_list_ib rows: order serial, goods count, total
 * amount, payment time, a payment-state label, and the order's goods in a nested MyListView
 * through ListMyOrderItemAdapterIB. Tapping the row body passes the record to the caller's
 * OnItemClickListener. The four action buttons are hidden on every bind, and nothing in this class
 * shows them again. Data arrives through the constructor or updateData, which replaces the list
 * and rebinds all rows.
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
import com.bramevia.malls.business.entity.OrderListItem;
import com.bramevia.malls.business.view.MyListView;

import java.util.List;

public class MyOrderAdapterIB extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderListItem> orderEntities;
    private OnItemClickListener mListener;
    private Context mContext;
    private Fragment fragment;

    public MyOrderAdapterIB(Context mContext, Fragment fragment, OnItemClickListener mListener, List<OrderListItem> list) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mListener = mListener;
        orderEntities = list;
    }

    /**
     * A null list is ignored and the old rows stay. Any other list is held by reference and every
     * row is rebound.
     */
    public void updateData(List<OrderListItem> list) {
        if (list == null) {
            return;
        }
        orderEntities = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent, because RecyclerView attaches the row itself. viewType is
        // unused.
        View view = inflater.inflate(R.layout.item_order_list_ib, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view) {
        };
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final OrderListItem OrderListItem = orderEntities.get(position);

        // Values are concatenated as given. For example, count 2 and total 120.50 show "共 2 件商品"
        // and "¥120.50".
        viewHolder.tvolgoodssum.setText("共 " + OrderListItem.getCount_goods_num() + " 件商品");
        viewHolder.tvorderno.setText(OrderListItem.getOrder_sn());
        viewHolder.tvzongjia.setText("¥" + OrderListItem.getTotal_amount());

        // getPay_status must not be null. Codes map "0" to 未支付, "1" to 已支付, "2" to 部分支付, "3" to
        // 已退款 and "4" to 拒绝退款. Any other code leaves whatever label the row's previous bind set.
        if (OrderListItem.getPay_status().equals("0")) {
            viewHolder.tvolstate.setText("未支付");
        } else if (OrderListItem.getPay_status().equals("1")) {
            viewHolder.tvolstate.setText("已支付");
        } else if (OrderListItem.getPay_status().equals("2")) {
            viewHolder.tvolstate.setText("部分支付");
        } else if (OrderListItem.getPay_status().equals("3")) {
            viewHolder.tvolstate.setText("已退款");
        } else if (OrderListItem.getPay_status().equals("4")) {
            viewHolder.tvolstate.setText("拒绝退款");
        }

        viewHolder.tvjysjnew.setText(OrderListItem.getPay_time_str());

        // A new child adapter is built on every bind. Setting null when there are no goods clears
        // goods left over from the previous order.
        if (OrderListItem.getOrder_goods() != null && OrderListItem.getOrder_goods().size() > 0) {
            ListMyOrderItemAdapterIB adapter = new ListMyOrderItemAdapterIB(mContext, OrderListItem, OrderListItem.getOrder_goods());
            viewHolder.mlollist.setAdapter(adapter);
        } else {
            viewHolder.mlollist.setAdapter(null);
        }

        viewHolder.llolall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener must be non-null here, since it is called directly. The record passed
                // is the one bound to this row now.
                mListener.onItemClick(OrderListItem);
            }
        });

        //重置
        viewHolder.tvqxdd.setVisibility(View.GONE);//取消订单
        // Reset on every bind so a recycled row starts with all four action buttons hidden.
        viewHolder.tvqrsh.setVisibility(View.GONE);//确认收货
        viewHolder.tvfk.setVisibility(View.GONE);//立即付款
        viewHolder.tvsqtk.setVisibility(View.GONE);//申请退款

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
        // The id equals the position, so it identifies a row slot rather than an order.
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvorderno, tvolgoodssum, tvzongjia, tvolstate, tvqxdd, tvqrsh, tvfk, tvjysjnew, tvjysjnew2, tvsqtk;
        LinearLayout llolall;
        View vpingtuan;

        MyListView mlollist;

        public ViewHolder(View itemView) {
            super(itemView);

            tvorderno = (TextView) itemView.findViewById(R.id.tvorderno);
            tvolgoodssum = (TextView) itemView.findViewById(R.id.tvolgoodssum);
            tvzongjia = (TextView) itemView.findViewById(R.id.tvzongjia);
            tvolstate = (TextView) itemView.findViewById(R.id.tvolstate);
            tvqxdd = (TextView) itemView.findViewById(R.id.tvqxdd);
            tvqrsh = (TextView) itemView.findViewById(R.id.tvqrsh);
            tvfk = (TextView) itemView.findViewById(R.id.tvfk);
            tvjysjnew = (TextView) itemView.findViewById(R.id.tvjysjnew);
            tvjysjnew2 = (TextView) itemView.findViewById(R.id.tvjysjnew);
            tvsqtk = (TextView) itemView.findViewById(R.id.tvsqtk);
            vpingtuan = itemView.findViewById(R.id.vpingtuan);

            mlollist = (MyListView) itemView.findViewById(R.id.mlollist);
            llolall = (LinearLayout) itemView.findViewById(R.id.llolall);
        }
    }


    /**
     * Implemented by the host to receive the OrderListItem of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(OrderListItem obj);
    }
}
