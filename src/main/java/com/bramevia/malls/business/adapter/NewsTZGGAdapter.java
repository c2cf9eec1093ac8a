/*
 * Shows a list of NewsBean messages as collapsible rows, each with a header carrying title and
 * time and a detail panel holding the content. Expansion state lives in the bean's issel flag, so
 * onBindViewHolder restores colors, arrow and panel from it. A header tap flips that flag and
 * restyles the same holder directly, without notifying the adapter. Expanding an item whose is_see
 * is not "1" starts a FragmentTask4 request with its rec_id and then sets is_see to "1" locally,
 * so later expansions of that item send nothing and its unread badge stays hidden.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.NewsBean;
import com.bramevia.malls.business.task.FragmentTask4;

import java.util.List;

public class NewsTZGGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Fragment fragment;
    private  OnItemClickListener mListener;
    /**
     * Backing list, held by reference; it may be null, in which case getItemCount reports zero
     * rows.
     */
    private List<NewsBean> orderEntities;

    public NewsTZGGAdapter(Context mContext, Fragment fragment, OnItemClickListener mListener, List<NewsBean> orderEntities) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mListener = mListener;
        this.orderEntities = orderEntities;
    }

    /**
     * A null list is ignored and the previous one kept; otherwise the new list replaces it and
     * every row is rebound.
     */
    public void updateData(List<NewsBean> orderEntities) {
        if (orderEntities == null) {
            return;
        }

        this.orderEntities = orderEntities;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_tzgg, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view) {
        };
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final NewsBean orderEntity = orderEntities.get(position);
        holder.tvname.setText(orderEntity.getMessage_title());
        holder.tvtime.setText(orderEntity.getCreate_at());
        holder.tvcontent.setText(orderEntity.getMessage_content());
        // Selected rows get a #5086EA header with white title and time, an up arrow and a visible
        // detail panel; unselected rows get a white header with #757575 text, a down arrow and a
        // hidden panel.
        boolean sel = orderEntity.isIssel();
        holder.lltitle.setBackgroundColor(Color.parseColor(sel ? "#5086EA" : "#ffffff"));
        holder.tvname.setTextColor(Color.parseColor(sel ? "#ffffff" : "#757575"));
        holder.tvtime.setTextColor(Color.parseColor(sel ? "#ffffff" : "#757575"));
        holder.ivnews.setBackgroundResource(sel ? R.drawable.ic_news_arrow_up : R.drawable.ic_news_arrow_down);
        holder.lldetail.setVisibility(sel ? View.VISIBLE : View.GONE);
        // The unread badge shows only when is_see equals "0"; getIs_see() must not be null, since
        // equals is called on it.
        if (orderEntity.getIs_see().equals("0")){
            holder.tvview.setVisibility(View.VISIBLE);
        }else{
            holder.tvview.setVisibility(View.GONE);
        }
        // The listener captures this bean and this holder, and the styles it sets mirror the
        // binding above, so colors or icons changed in one place must be changed in the other too.
        holder.lltitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (orderEntity.isIssel()) {
                    orderEntity.setIssel(false);
                    holder.lltitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.tvname.setTextColor(Color.parseColor("#757575"));
                    holder.tvtime.setTextColor(Color.parseColor("#757575"));
                    holder.ivnews.setBackgroundResource(R.drawable.ic_news_arrow_down);
                    holder.lldetail.setVisibility(View.GONE);

                } else {
                    // Expanding also hides the unread badge at once, before is_see is updated
                    // below.
                    orderEntity.setIssel(true);
                    holder.lltitle.setBackgroundColor(Color.parseColor("#5086EA"));
                    holder.tvname.setTextColor(Color.parseColor("#ffffff"));
                    holder.tvtime.setTextColor(Color.parseColor("#ffffff"));
                    holder.ivnews.setBackgroundResource(R.drawable.ic_news_arrow_up);
                    holder.lldetail.setVisibility(View.VISIBLE);
                    holder.tvview.setVisibility(View.GONE);
                    // Only the first expansion of an item not yet seen sends the request, because
                    // is_see becomes "1" right after; an item with "0" triggers it, one with "1"
                    // does not.
                    if (!orderEntity.getIs_see().equals("1")){
                        FragmentTask4 fragmentTask4 = new FragmentTask4(mContext, fragment, FragmentTask4.FragmentType4.messagesetMessageSee);
                        fragmentTask4.loadData(orderEntity.getRec_id());
                    }
                    orderEntity.setIs_see("1");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        if (orderEntities == null) {
            return 0;
        }
        return orderEntities.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvname, tvtime, tvcontent, tvview;
        View viewline;
        ImageView ivnews;
        LinearLayout lltitle, lldetail;

        public ViewHolder(View view) {
            super(view);
            tvname = (TextView) view.findViewById(R.id.tvname);
            tvtime = (TextView) view.findViewById(R.id.tvtime);
            tvview = (TextView) view.findViewById(R.id.tvview);

            tvcontent = (TextView) view.findViewById(R.id.tvcontent);
            viewline = view.findViewById(R.id.viewline);
            ivnews = (ImageView) view.findViewById(R.id.ivnews);
            lltitle = (LinearLayout) view.findViewById(R.id.lltitle);
            lldetail = (LinearLayout) view.findViewById(R.id.lldetail);
        }
    }

    @Override
    public long getItemId(int i) {
        // Uses the adapter position as the item id.
        return i;
    }

    public interface OnItemClickListener {
        public void onItemClick(NewsBean newsBean);
    }
}
