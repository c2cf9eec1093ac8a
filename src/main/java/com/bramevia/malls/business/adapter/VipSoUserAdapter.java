/*
 * Shows a read-only list of VipUser rows with nickname, registration time, order count, order
 * amount and head picture. The list comes from the constructor and can be swapped through
 * updateData; rows have no click handling.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.VipUser;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

public class VipSoUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<VipUser> vipUsers;


    public VipSoUserAdapter(Context mContext, List<VipUser> vipUsers) {
        this.mContext = mContext;

        this.vipUsers = vipUsers;
    }

    /**
     * A null list is ignored so the old rows stay; otherwise the new list replaces it by reference
     * and all rows rebind.
     */
    public void updateData(List<VipUser> orderEntities) {
        if(orderEntities == null) {
            return;
        }

        this.vipUsers = orderEntities;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_user, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view) {
        };
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final VipUser vipUser = vipUsers.get(position);
        viewHolder.tvvipname.setText(vipUser.getNickname());
        viewHolder.tv_vip_date.setText(vipUser.getReg_time());
        // Order count and amount go to setText exactly as the getters return them, with no
        // formatting.
        viewHolder.tvddzs.setText(vipUser.getOrder_count());
        viewHolder.tvssze.setText(vipUser.getOrder_amount());
        Util.glideInListVip(mContext, viewHolder.iv_vip_icon,vipUser.getHead_pic());
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor may be given, yields zero rows.
        if(vipUsers == null) {
            return 0;
        }else {
            return vipUsers.size();
        }
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the item id.
        return i;
    }

    /**
     * Looks up the four text views and the icon once for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvvipname,tv_vip_date,tvddzs,tvssze;
        ImageView iv_vip_icon;

        public ViewHolder(View view) {
            super(view);
            tvvipname = (TextView) view.findViewById(R.id.tvvipname);
            tv_vip_date = (TextView) view.findViewById(R.id.tv_vip_date);
            tvddzs = (TextView) view.findViewById(R.id.tvddzs);
            tvssze = (TextView) view.findViewById(R.id.tvssze);
            iv_vip_icon = (ImageView) view.findViewById(R.id.iv_vip_icon);

        }
    }

}
