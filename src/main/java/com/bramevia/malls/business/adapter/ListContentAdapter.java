/*
 * Shows ContectBean entries in a ListView-style AdapterView, one title and one content block per
 * row. Each entry's content strings are joined with line breaks into a single text. Rows are
 * inflated from item_conntect with one LayoutInflater built at construction, and the holder
 * pattern reuses converted views.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.ContectBean;

import java.util.List;

public class ListContentAdapter extends BaseAdapter {
    private Context ctx;
    private LayoutInflater inflater;
    private List<ContectBean> orderGoods;
    public ListContentAdapter(Context ctx, List<ContectBean> orderGoods){
        this.ctx = ctx;
        this.orderGoods = orderGoods;
        // The inflater is created once from the context and reused by every getView call.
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
        // A null list or a position past the end returns a new empty ContectBean instead of
        // throwing.
        if(orderGoods != null && orderGoods.size() > position){
            return orderGoods.get(position);
        }
        return new ContectBean();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // For a null list or an out-of-range position nothing is bound, and convertView is
        // returned unchanged; it may be null.
        if(orderGoods != null && orderGoods.size() > position){
            ViewHolder holder;
            if(convertView == null){
                // Inflates with a null parent, so the row is not attached to or sized by the list
                // here.
                convertView = inflater.inflate(R.layout.item_conntect, null);
                holder = new ViewHolder();
                holder.tvmc = (TextView)convertView.findViewById(R.id.tvmc);
                holder.tvjg = (TextView)convertView.findViewById(R.id.tvjg);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            ContectBean bean = orderGoods.get(position);
            holder.tvmc.setText(bean.getTitle());
            List<String> strings = bean.getContent();
            String str ="";
            // Lines are joined with "\n": ["a","b"] becomes "a\nb". Because the check is on the
            // text built so far, an empty first string adds no leading break, so ["","b"] becomes
            // "b". A null or empty list gives "".
            if (strings != null && strings.size() > 0){
                for (String s : strings){
                    if (TextUtils.isEmpty(str)){
                        str = s;
                    } else {
                        str = str + "\n" + s;
                    }
                }
            }
            holder.tvjg.setText(str);
        }
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        TextView tvmc, tvjg;

    }
}
