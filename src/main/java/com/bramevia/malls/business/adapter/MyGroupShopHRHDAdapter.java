/*
 * Supplies rows to an AdapterView for a list of GroupShopping goods, inflating item_gs_share and
 * recycling views through a holder stored in the view tag. Each row shows name, spec,
 * group-forming quantity, price, a struck-through market price and an image loaded by
 * Util.glideInList. Tapping the goods area opens GroupShopDetailActivity, and tapping the confirm
 * text opens GroupShopCheckAddActivity. Both pass the entity as the "groupShopping" extra.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.GroupShopCheckAddActivity;
import com.bramevia.malls.business.activity.GroupShopDetailActivity;
import com.bramevia.malls.business.entity.GroupShopping;
import com.bramevia.malls.business.utils.Util;

import java.util.List;

public class MyGroupShopHRHDAdapter extends BaseAdapter {


    private LayoutInflater inflater;
    private List<GroupShopping> orderListDetails;
    /**
     * ctx and mContext hold the same Context: ctx feeds the inflater, while mContext is used for
     * image loading and starting activities.
     */
    private Context ctx;
    private Context mContext;

    public MyGroupShopHRHDAdapter(Context ctx, List<GroupShopping> orderListDetails) {
        this.ctx = ctx;
        this.mContext = ctx;
        this.orderListDetails = orderListDetails;
        inflater = LayoutInflater.from(this.ctx);
    }

    @Override
    public int getCount() {
        if (orderListDetails != null) {
            return orderListDetails.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position or a null list returns a new empty GroupShopping instead of
        // throwing, so callers always get a non-null object.
        if (orderListDetails != null && orderListDetails.size() > position) {
            return orderListDetails.get(position);
        }
        return new GroupShopping();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // For an out-of-range position nothing is inflated, and the incoming convertView, which
        // may be null, is returned unchanged.
        if (orderListDetails != null && orderListDetails.size() > position) {
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflating with a null parent means the root's layout attributes are not resolved
                // against the list; the AdapterView attaches the view afterwards.
                convertView = inflater.inflate(R.layout.item_gs_share, null);
                holder = new ViewHolder();
                holder.tvpricepast=(TextView)convertView.findViewById(R.id.tvpricepast);
                holder.tvgsname=(TextView)convertView.findViewById(R.id.tvgsname);
                holder.tvgg=(TextView)convertView.findViewById(R.id.tvgg);
                holder.tvctsl=(TextView)convertView.findViewById(R.id.tvctsl);
                holder.tvptj=(TextView)convertView.findViewById(R.id.tvptj);
                holder.id_iv_logo=(ImageView)convertView.findViewById(R.id.id_iv_logo);
                holder.tvaaddconfirm=(TextView)convertView.findViewById(R.id.tvaaddconfirm);
                holder.rlcontent=(RelativeLayout)convertView.findViewById(R.id.rlcontent);
                holder.llshangping=(LinearLayout)convertView.findViewById(R.id.llshangping);
                // The holder is stored as the view's tag, so a recycled convertView reuses its
                // looked-up children instead of searching again.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final  GroupShopping orderEntity=orderListDetails.get(position);
            holder.tvgsname.setText(orderEntity.getGoods_name());
            holder.tvgg.setText(orderEntity.getSpu());
            // Quantity and unit are joined with no separator before the suffix, e.g. 3 and a unit
            // string show as 3, the unit, then the suffix.
            holder.tvctsl.setText(orderEntity.getSuccess_number()+orderEntity.getUnit()+"成团");
            holder.tvptj.setText(orderEntity.getPrice());
            holder.tvpricepast.setText("¥"+orderEntity.getMarket_price());
            Util.glideInList(mContext, holder.id_iv_logo,orderEntity.getImg());
            // setFlags replaces all paint flags with strike-through plus anti-alias, so any other
            // flags set on that paint are dropped.
            holder.tvpricepast.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            // Both listeners are reset on every call and capture this position's entity, so a
            // recycled view never opens the previous entity.
            holder.llshangping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, GroupShopDetailActivity.class);
                    // The object overload of putExtra requires GroupShopping to be Serializable or
                    // Parcelable, and the receiving activity reads it back under this key.
                    intent.putExtra("groupShopping",orderEntity);
                    mContext.startActivity(intent);
                }
            });
            holder.tvaaddconfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, GroupShopCheckAddActivity.class);
                    intent.putExtra("groupShopping",orderEntity);
                    mContext.startActivity(intent);
                }
            });

        }

        return convertView;
    }

    private static class ViewHolder {
        TextView tvpricepast;
        TextView tvgsname;
        TextView tvgg;
        TextView tvctsl;
        TextView tvptj;
        ImageView id_iv_logo;
        TextView tvaaddconfirm;
        RelativeLayout rlcontent;
        LinearLayout llshangping;
    }
}
