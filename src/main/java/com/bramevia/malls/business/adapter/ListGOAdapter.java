/*
 * Shows an order's goods in a ListView-style AdapterView. Each row has a number and name, a "¥"
 * price and an "X" quantity. Rows are inflated from item_go with a LayoutInflater created once,
 * and their views are kept in a ViewHolder set as the row's tag. getCount, getItem and getView
 * each handle a null list or an out-of-range position without throwing.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.OrderGoods;
import com.bramevia.malls.business.view.MyListView;

import java.util.List;

//ListView Adapter
public class ListGOAdapter extends BaseAdapter {
    private Context ctx;
    private LayoutInflater inflater;
    private List<OrderGoods> orderGoods;
    public ListGOAdapter(Context ctx, List<OrderGoods> orderGoods){
        this.ctx = ctx;
        this.orderGoods = orderGoods;
        // One inflater, built from the constructor context, is shared by all getView calls.
        inflater = LayoutInflater.from(this.ctx);
    }

    @Override
    public int getCount() {
        if(orderGoods != null){
            return orderGoods.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(orderGoods != null && orderGoods.size() > position){
            return orderGoods.get(position);
        }
        // Returns a fresh empty OrderGoods when the list is null or the position is out of range.
        return new OrderGoods();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Outside the list's bounds nothing is bound, and convertView is returned as received,
        // which may be null.
        if(orderGoods != null && orderGoods.size() > position){
            ViewHolder holder;
            if(convertView == null){
                // Inflated with no parent, so the row is not added to the list by this call.
                convertView = inflater.inflate(R.layout.item_go, null);
                holder = new ViewHolder();
                holder.tvmc = (TextView)convertView.findViewById(R.id.tvmc);
                holder.tvjg = (TextView)convertView.findViewById(R.id.tvjg);
                holder.tvsl = (TextView)convertView.findViewById(R.id.tvsl);
                holder.mlztdditem = (MyListView)convertView.findViewById(R.id.mlztdditem);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            OrderGoods orderGood = orderGoods.get(position);
            // position + 1 is added as integers before the string is joined, so position 0 with
            // name "Tea" gives "1.Tea", not "01.Tea".
            holder.tvmc.setText(position + 1 + "." + orderGood.getGoods_name());
            holder.tvjg.setText("¥" + orderGood.getMember_goods_price());
            // The quantity gets an "X" prefix. For example, goods_num 2 shows "X2".
            holder.tvsl.setText("X" + orderGood.getGoods_num());
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tvmc, tvjg, tvsl;
        MyListView mlztdditem;

    }
}
