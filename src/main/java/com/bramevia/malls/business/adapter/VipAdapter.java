/*
 * Lists IceBoxInfo entries by name and reports a tapped row to the OnItemClickListener. Data
 * arrives only through updateData, so until then the list is null and no rows show.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.IceBoxInfo;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<IceBoxInfo> mDatas;
    private OnItemClickListener mListener;


    public VipAdapter(Context mContext, OnItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Null is ignored and the current list kept; otherwise the list is stored by reference and all
     * rows are rebound.
     */
    public void updateData (List<IceBoxInfo> datas) {
        if (datas == null) {
            return;
        }
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The bean is kept on the holder and is also captured by the click listener below.
        final IceBoxInfo iceBoxInfo = mDatas.get(position);
        viewHolder.iceBoxInfo = iceBoxInfo;
        viewHolder.iceName.setText(iceBoxInfo.getName());
        viewHolder.ll_ice_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole ll_ice_item row is the tap target; taps do nothing when no listener
                // was given.
                if (mListener != null) {
                    mListener.onItemClick(iceBoxInfo);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until the first non-null updateData.
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        TextView iceName;//冰柜
        LinearLayout ll_ice_item;//item

        /**
         * Bean last bound to this holder.
         */
        IceBoxInfo iceBoxInfo;

        public ViewHolder(View view) {
            super(view);
            iceName = (TextView) view.findViewById(R.id.tvicename);
            ll_ice_item = (LinearLayout) view.findViewById(R.id.ll_ice_item);
        }
    }


    public interface OnItemClickListener {
        public void onItemClick(IceBoxInfo iceBoxInfo);
    }
}
