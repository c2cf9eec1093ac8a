/*
 * Shows one image per entry of a list of strings, each string handed to Glide as the image source.
 * A null list counts as empty in getCount. getView inflates the item layout only when no recycled
 * row is offered, keeps that row's ImageView in a ViewHolder stored as the row's tag, and on every
 * call starts a Glide load for the string at that position. A placeholder drawable shows until the
 * load finishes.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.OrderGoods;

import java.util.List;

public class ListImgAdapter extends BaseAdapter {

    private Context ctx;
    private LayoutInflater inflater;
    /**
     * May be null; every method below checks for null before reading it.
     */
    private List<String> orderGoods;

    public ListImgAdapter(Context ctx, List<String> orderGoods) {
        this.ctx = ctx;
        this.orderGoods = orderGoods;
        this.inflater = LayoutInflater.from(this.ctx);
    }

    @Override
    public int getCount() {
        if (orderGoods != null)
            return orderGoods.size();
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list or a position past the end gives a new empty object instead of null.
        if (orderGoods != null && orderGoods.size() > position)
            return orderGoods.get(position);
        else return new OrderGoods();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a null list or a position past the end nothing is bound, and convertView is
        // returned exactly as it was passed in.
        if (orderGoods != null && orderGoods.size() > position) {
            ViewHolder holder;
            // A null convertView means no row is free for reuse. The layout is inflated and its
            // ImageView found once, then stored as the tag so later reuses skip findViewById.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_img, null);
                holder = new ViewHolder();
                holder.ivitem = (ImageView) convertView.findViewById(R.id.ivitem);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String orderGoodsItem = this.orderGoods.get(position);
            // into() on a recycled ImageView replaces any earlier Glide request for that view, so
            // a fast-scrolled row ends on the image for its current position. fitCenter keeps the
            // aspect ratio, and RESOURCE caches the transformed result on disk.
            Glide.with(ctx).load(orderGoodsItem).fitCenter()
                    .placeholder(R.drawable.stock_09).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.ivitem);

        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivitem;

    }
}
