/*
 * Renders one RecyclerView row per order, showing its number, item count, price, state and end
 * time, with a nested list of that order's goods. Taps on the row container are passed to the
 * OnItemClickListener given at construction, along with the order bound to that row. The list
 * reference is kept as given, and updateData swaps it wholesale before rebinding every row. The
 * four action text views are hidden on every bind, so no row shows them whatever the order's
 * state.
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
import com.bramevia.malls.business.entity.OrderListItemLiGui;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.MyListView;

import java.util.List;

/**
 * 适配器
 *
 */
public class MyOrderAdapterIBLiGUi extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Fragment fragment;

    /**
     * Backing list read by getItemCount and onBindViewHolder; while it is null the adapter reports
     * zero rows.
     */
    private List<OrderListItemLiGui> orderEntities;
    /**
     * Called from the row click listener without a null check here, so callers must pass a
     * listener.
     */
    private OnItemClickListener mListener;

    public MyOrderAdapterIBLiGUi(Context ctx, Fragment fragment, OnItemClickListener listener, List<OrderListItemLiGui> userEntities) {
        mContext = ctx;
        this.fragment = fragment;
        mListener = listener;
        orderEntities = userEntities;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderListItemLiGui orderListItem);
    }


    /**
     * A null argument is ignored and the previous list stays, so this cannot clear the rows; any
     * other list replaces the old one and triggers a full rebind.
     */
    public void updateData(List<OrderListItemLiGui> orderEntities1) {
        if (orderEntities1 == null) {
            return;
        }
        orderEntities = orderEntities1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_list_ib_ligui, parent, false);
        // The empty braces create an anonymous subclass of the inner ViewHolder, which still
        // satisfies the cast in onBindViewHolder.
        return new ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // Final so the click listener created below captures this row's order instead of looking
        // the position up again later.
        final OrderListItemLiGui OrderListItem = orderEntities.get(position);

        // The count from getNum is wrapped in fixed label text on both sides.
        itemHolder.tvolgoodssum.setText("共 " + OrderListItem.getNum() + " 件商品");
        itemHolder.tvorderno.setText(OrderListItem.getOut_trade_no());

        // total_fee is parsed and divided by 100, so "1999" shows as ¥19.99. A non-numeric fee is
        // caught and clears tvzongjia. A null fee throws NullPointerException, which
        // this catch does not handle.
        try {
            itemHolder.tvzongjia.setText("¥" + Util.div(Double.parseDouble(OrderListItem.getTotal_fee()), Double.valueOf(100), 2));
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            itemHolder.tvzongjia.setText("");
        }

        itemHolder.tvolstate.setText(OrderListItem.getState());
        itemHolder.tvjysjnew.setText(OrderListItem.getTime_end());


        // A new goods adapter is built on each bind. With no goods the adapter is set to null, so
        // a recycled row does not keep showing the previous order's goods.
        if (OrderListItem.getGoods() != null && OrderListItem.getGoods().size() > 0) {
            ListMyOrderItemAdapterIBLiGui goodsAdapter = new ListMyOrderItemAdapterIBLiGui(mContext, OrderListItem, OrderListItem.getGoods());
            itemHolder.mlollist.setAdapter(goodsAdapter);
        } else {
            itemHolder.mlollist.setAdapter(null);
        }


        //点击跳转详情
        itemHolder.llolall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(OrderListItem);
            }
        });

        // Hidden unconditionally on every bind; nothing in this adapter makes these four views
        // visible again.
        itemHolder.tvqxdd.setVisibility(View.GONE);
        itemHolder.tvqrsh.setVisibility(View.GONE);
        itemHolder.tvfk.setVisibility(View.GONE);
        itemHolder.tvsqtk.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        if (orderEntities == null) {
            return 0;
        }
        return orderEntities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so the same order gets a different id once the list is reordered
        // or replaced.
        return position;
    }

    /**
     * Looks up the row's child views once per inflated row, so each bind only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvorderno;
        TextView tvolgoodssum;
        TextView tvzongjia;
        TextView tvolstate;
        TextView tvqxdd;
        TextView tvqrsh;
        TextView tvfk;
        TextView tvjysjnew;
        TextView tvjysjnew2;
        TextView tvsqtk;
        View vpingtuan;
        LinearLayout llolall;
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


}
