/*
 * Fills a ListView with store rows using the BaseAdapter convertView and ViewHolder pattern. Each
 * row shows the store name, distance in meters, and an address and phone taken from the store's
 * nested address object. One tappable text view opens ShopLocationActivity with no extras. The
 * other opens ShopKCActivity with the row's store under the "storeMainEntity" extra. The list is
 * kept as passed to the constructor and read on every call, and this class has no method that
 * replaces it.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.activity.ShopKCActivity;
import com.bramevia.malls.business.activity.ShopLocationActivity;
import com.bramevia.malls.business.entity.OrderListDetail;
import com.bramevia.malls.business.entity.StoreMainEntity;

import java.util.List;

public class MyShopListAdapter extends BaseAdapter {
    private Context ctx;
    private List<StoreMainEntity> storeMainEntities;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public MyShopListAdapter(Context context, List<StoreMainEntity> storeMainEntities) {
        this.ctx = context;
        this.storeMainEntities = storeMainEntities;
        inflater = LayoutInflater.from(this.ctx);
    }

    @Override
    public int getCount() {
        // A null list means zero rows.
        if (storeMainEntities != null) {
            return storeMainEntities.size();
        } else {
            return 0;
        }

    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public Object getItem(int position) {

        if (storeMainEntities != null && storeMainEntities.size() > position) {

            return storeMainEntities.get(position);
        } else {
            return new OrderListDetail();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binding only happens for a position inside the list; otherwise the convertView passed in
        // is returned as is.
        if (storeMainEntities != null && storeMainEntities.size() > position) {
            ViewHolder holder;
            // A new row is inflated and its holder stored with setTag. Recycled rows get the
            // holder back with getTag, so the tag must always be this ViewHolder.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_my_shop_list, null);
                holder = new ViewHolder();

                holder.tvmsname = (TextView) convertView.findViewById(R.id.tvmsname);
                holder.tvmscity = (TextView) convertView.findViewById(R.id.tvmscity);
                holder.tvmsadd = (TextView) convertView.findViewById(R.id.tvmsadd);
                holder.tvmsphone = (TextView) convertView.findViewById(R.id.tvmsphone);
                holder.tvmssetting = (TextView) convertView.findViewById(R.id.tvmssetting);
                holder.tvmswatch = (TextView) convertView.findViewById(R.id.tvmswatch);


                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Final so both click listeners below capture this row's store.
            final StoreMainEntity storeMainEntity = storeMainEntities.get(position);
            holder.tvmsname.setText(storeMainEntity.getStore_name());
            // The distance is shown as received, followed by "m".
            holder.tvmscity.setText("离这里：" + storeMainEntity.getDistance() + "m");
            // The address line and phone both come from the nested object returned by getAddress.
            holder.tvmsadd.setText("地址：" + storeMainEntity.getAddress().getAddress());
            holder.tvmsphone.setText("电话：" + storeMainEntity.getAddress().getMobile());
            // Listeners are reassigned on each call so a recycled row launches for its current
            // store, not the one it showed before.
            holder.tvmssetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ctx, ShopLocationActivity.class);
                    ctx.startActivity(intent);
                }
            });

            holder.tvmswatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ctx, ShopKCActivity.class);
                    // This putExtra overload needs StoreMainEntity to be Serializable or
                    // Parcelable; ShopKCActivity reads it back under this key.
                    intent.putExtra("storeMainEntity", storeMainEntity);
                    ctx.startActivity(intent);
                }
            });


        }


        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the six text views of one
     * row.
     */
    private static class ViewHolder {

        TextView tvmsname;
        TextView tvmscity;
        TextView tvmsadd;
        TextView tvmsphone;
        TextView tvmssetting;
        TextView tvmswatch;


    }
}
