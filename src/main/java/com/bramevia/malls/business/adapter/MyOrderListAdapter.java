/*
 * Binds order summaries to RecyclerView rows, showing the order number, status text, a
 * currency-prefixed total and one line that joins each good's name and quantity. Rows get no click
 * handling. updateData swaps in a new list and redraws everything, while a null list leaves the
 * old rows in place.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.MOListEntity;
import com.bramevia.malls.business.entity.MOListGoodEntity;

import java.util.List;

/**
 * 订单列表 适配器
 *
 */

public class MyOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept as passed in; while it is null getItemCount reports no rows.
     */
    private List<MOListEntity> vipUsers;

    public MyOrderListAdapter(Context ctx, List<MOListEntity> userEntities) {
        mContext = ctx;
        vipUsers = userEntities;
    }

    /**
     * Null is ignored, so the current rows stay; otherwise the list is replaced and every row is
     * rebound.
     */
    public void updateData(List<MOListEntity> vipUsers1) {
        if (vipUsers1 == null) {
            return;
        }
        vipUsers = vipUsers1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_order_list_new, parent, false);
        return new ViewHolder(itemView) {
        };
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        final MOListEntity moListEntity = vipUsers.get(position);

        List<MOListGoodEntity> moListGoodEntityList = moListEntity.getGoods();
        if (moListGoodEntityList != null && moListGoodEntityList.size() > 0) {
            // Worked case: goods ("Tea", 2) and ("Cup", 1) give "TeaX2  CupX1". The first entry
            // starts the string and each later one follows two spaces. The empty check is true
            // only before the first entry, because every piece contains "X".
            String str = "";
            for (int i = 0; i < moListGoodEntityList.size(); i++) {
                MOListGoodEntity moListGoodEntity = moListGoodEntityList.get(i);

                if (TextUtils.isEmpty(str)) {
                    str = moListGoodEntity.getGoods_name() + "X" + moListGoodEntity.getGoods_num();
                } else {
                    str = str + "  " + moListGoodEntity.getGoods_name() + "X" + moListGoodEntity.getGoods_num();
                }
            }
            itemHolder.tvsname.setText(str);
        } else {
            // Cleared explicitly so a recycled row does not keep the previous order's goods text.
            itemHolder.tvsname.setText("");
        }

        itemHolder.tvddh.setText(moListEntity.getOrder_sn());
        itemHolder.tvsstate.setText(moListEntity.getStatus_txt());
        // The total is shown exactly as received after the currency sign, with no parsing or
        // scaling.
        itemHolder.tvsprice.setText("¥" + moListEntity.getTotal_amount());


    }


    @Override
    public int getItemCount() {
        if (vipUsers == null) {
            return 0;
        }
        return vipUsers.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow list order and are not tied to a particular order.
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvddh;
        TextView tvsname;
        TextView tvsstate;
        TextView tvsprice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvddh = (TextView) itemView.findViewById(R.id.tvddh);
            tvsname = (TextView) itemView.findViewById(R.id.tvsname);
            tvsstate = (TextView) itemView.findViewById(R.id.tvsstate);
            tvsprice = (TextView) itemView.findViewById(R.id.tvsprice);

        }
    }

}
