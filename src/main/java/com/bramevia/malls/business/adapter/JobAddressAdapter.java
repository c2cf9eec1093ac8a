/*
 * Feeds location search results to an AdapterView. Each row shows a block name and an address, and
 * one position is highlighted as selected. getView reuses convertView and keeps the two TextViews
 * in a LocationGpsHolder stored as the view's tag. The selection and the list are changed through
 * selectPosition and setAllData, and neither triggers a redraw by itself.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.LocationGpsBean;

import java.util.List;

/*搜索地点  适配器*/
public class JobAddressAdapter extends BaseAdapter {
    /**
     * Starts at 0, so the first row is highlighted until selectPosition is called.
     */
    private int selectItem;
    private Context mContext;
    private List<LocationGpsBean> searchResult;

    public JobAddressAdapter(Context context, List<LocationGpsBean> searchResult) {
        this.mContext = context;
        this.searchResult = searchResult;
    }

    @Override
    public int getCount() {
        // A null result list counts as empty.
        return searchResult == null ? 0 : searchResult.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not handle a null list or an out-of-range position.
        return searchResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationGpsHolder holder;
        // A new row is inflated only when there is no view to reuse. The holder stored as the tag
        // avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usercenter_edit_add_address_name_item, parent, false);
            holder = new LocationGpsHolder();
            holder.blockName = convertView.findViewById(R.id.tv_usercenter_edit_add_address_blockname);
            holder.address = convertView.findViewById(R.id.tv_usercenter_edit_add_address_address);
            convertView.setTag(holder);
        } else {
            holder = (LocationGpsHolder) convertView.getTag();
        }

        // A null blackName hides the block-name view, and a non-null one shows it again, so
        // recycled rows get the right visibility.
        if (searchResult.get(position).blackName == null) {
            holder.blockName.setVisibility(View.GONE);
        } else {
            holder.blockName.setVisibility(View.VISIBLE);
        }
        // Both branches set a background, so only the row matching selectItem keeps the highlight
        // colour.
        if (selectItem == position) {
            convertView.setBackgroundResource(R.color.item_line_cover);
        } else {
            convertView.setBackgroundResource(R.color.white);
        }
        holder.blockName.setText(searchResult.get(position).blackName);
        holder.address.setText(searchResult.get(position).address);

        return convertView;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the highlight to move.
     */
    public void selectPosition(int position) {
        this.selectItem = position;
    }

    /**
     * Replaces the list reference without notifying, so the view refreshes only when the caller
     * asks it to.
     */
    public void setAllData(List<LocationGpsBean> searchResult) {
        this.searchResult = searchResult;
    }

}
