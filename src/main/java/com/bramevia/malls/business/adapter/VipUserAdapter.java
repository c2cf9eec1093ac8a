/*
 * Fills a RecyclerView with VipUser rows. onCreateViewHolder inflates item_vip_user, and
 * ViewHolder looks up its five views once. onBindViewHolder writes the nickname, reg time, order
 * count and order amount into the text views and hands the head picture to Util.glideInListVip for
 * the image. The adapter holds the list by reference: updateData swaps it and redraws all rows,
 * and getItemCount reports 0 while the list is null.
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

public class VipUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<VipUser> vipUsers;

    public VipUserAdapter(Context context, List<VipUser> vipUsers) {
        this.mContext = context;
        this.vipUsers = vipUsers;

    }

    public void updateData(List<VipUser> vipUsers) {
        // A null list is ignored, so the rows already shown stay as they were.
        if (vipUsers == null)
            return;
        this.vipUsers = vipUsers;
        // Redraws every row, since nothing here tracks which items changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_user,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder myViewHolder = (ViewHolder) holder;
        // Reads the held list directly, so if a caller edits that list without a notify call,
        // position can run past its end.
        VipUser vipUser = vipUsers.get(position);
        myViewHolder.tvvipname.setText(vipUser.getNickname());
        myViewHolder.tv_vip_date.setText(vipUser.getReg_time());
        myViewHolder.tvddzs.setText(vipUser.getOrder_count());
        myViewHolder.tvssze.setText(vipUser.getOrder_amount());
        Util.glideInListVip(mContext, myViewHolder.iv_vip_icon, vipUser.getHead_pic());
    }

    @Override
    public int getItemCount() {
        if (vipUsers == null) {
            return 0;
        }
        return vipUsers.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an id follows the row slot, not the VipUser in it.
        return i;
    }

    /**
     * Caches the row's views so findViewById runs once per inflated row rather than on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvvipname;
        TextView tv_vip_date;
        TextView tvddzs;
        TextView tvssze;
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
