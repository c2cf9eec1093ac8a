/*
 * Lists shops supplied through updateData, one card each with name, rounded distance, address and
 * phone, and hands the tapped shop to the OnItemClickListener. The list is null until the first
 * non-null updateData call, so no rows show before then.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.SPShopList;

import java.math.BigDecimal;
import java.util.List;

/**
 * 门店列表
 */
public class SPShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener;
    private List<SPShopList> mDatas;


    public SPShopListAdapter(Context mContext, OnItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Ignores null, keeping the current list; a new list is stored by reference and all rows are
     * rebound.
     */
    public void updateData(List<SPShopList> datas) {
        if (datas == null) {
            return;
        }

        mDatas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final SPShopList spShopList = mDatas.get(position);
        viewHolder.spShopList = spShopList;
        viewHolder.nameTxtv.setText(spShopList.getShop_name());

        // The distance is rounded half-up to two places and turned into a double, so trailing
        // zeros drop when it is printed: a distance of 1.236 shows as "1.24km" and 1.50 as
        // "1.5km".
        BigDecimal decimal = new BigDecimal(spShopList.getDistance());
        double value=decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//四舍五入保留两位小数

        viewHolder.tv_sl_distance.setText(String.valueOf(value + "km"));
        viewHolder.tv_sl_location.setText(String.valueOf(spShopList.getShop_address()));
        viewHolder.tv_sl_phone.setText(String.valueOf("电话：" + spShopList.getPhone()));



        // Only the row at position 0 shows the tv_near label; every other row hides it explicitly,
        // which also clears it on a recycled holder.
        if (position ==0){
            viewHolder.tv_near.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_near.setVisibility(View.GONE);
        }


        float item_padding =mContext.getResources().getDimension(R.dimen.sp_14);
        viewHolder.cv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the card passes the shop bound in this call to the listener, if one was
                // given.
                if (mListener != null) {
                    mListener.onItemClick(spShopList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    /**
     * Holds the row's views; spShopList records the shop last bound to the holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTxtv;
        CardView cv_content;
        TextView tv_near;
        TextView tv_sl_distance;
        TextView tv_sl_location;
        TextView tv_sl_phone;
        SPShopList spShopList;


        public ViewHolder(View view) {
            super(view);

            nameTxtv = (TextView) view.findViewById(R.id.tv_sl_title);
            cv_content = (CardView) view.findViewById(R.id.cv_content);
            tv_near = (TextView) view.findViewById(R.id.tv_near);
            tv_sl_distance = (TextView) view.findViewById(R.id.tv_sl_distance);
            tv_sl_location = (TextView) view.findViewById(R.id.tv_sl_location);
            tv_sl_phone = (TextView) view.findViewById(R.id.tv_sl_phone);


        }
    }

    public interface OnItemClickListener {
        public void onItemClick(SPShopList shopList);
    }

}
