/*
 * Feeds a ListView with one two-line row per LocationBean, using the platform layout
 * simple_list_item_2.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevia.malls.business.entity.LocationBean;

import java.util.List;

/**
 * Rows of a place search: the place name over its address. It keeps the list it is given, so the
 * caller changes that list and calls notifyDataSetChanged.
 */
public class SearchPoiAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<LocationBean> list;

    public SearchPoiAdapter(Context ctx, List<LocationBean> list) {
        this.inflater = LayoutInflater.from(ctx);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; rows carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new views are inflated; recycled ones keep the platform layout and just get new
        // text.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        LocationBean bean = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getLocName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.getAddStr());
        return convertView;
    }
}
