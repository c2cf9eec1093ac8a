/*
 * Shows messages as expandable RecyclerView rows. Each row has a title strip with title and time,
 * a detail area holding the content, and an unread marker. A tap on the strip flips the item's
 * issel flag and restyles the same holder in place without a rebind, so the click styles must
 * match the bind styles. On expansion, a message whose is_see is not "1" triggers a FragmentTask4
 * of type messagesetMessageSee for its rec_id and is then marked "1" locally. Because the expanded
 * flag is stored on each NewsBean, it persists through scrolling and recycling.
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

/**
 * 适配器
 *
 */
public class NewsPTXXAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private Fragment fragment;

    /**
     * Backing list; a null value makes getItemCount return zero.
     */
    private List<NewsBean> orderEntities;
    private NewsPTXXAdapter.OnItemClickListener mListener;

    public NewsPTXXAdapter(Context ctx, Fragment fragment, NewsPTXXAdapter.OnItemClickListener listener, List<NewsBean> userEntities) {
        mContext = ctx;
        this.fragment = fragment;
        mListener = listener;
        orderEntities = userEntities;
    }

    public interface OnItemClickListener {
        void onItemClick(NewsBean order);
    }


    /**
     * Null is ignored, keeping the present rows; any other list replaces the old one and redraws
     * every row.
     */
    public void updateData(List<NewsBean> orderEntities1) {
        if (orderEntities1 == null) {
            return;
        }
        orderEntities = orderEntities1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_ptxx, parent, false);
        return new ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;

        // Effectively final, so the listener below captures this item and holder. Because each
        // bind installs a new listener, a reused holder acts on the item it currently shows.
        NewsBean orderEntity = orderEntities.get(position);

        holder.tvname.setText(orderEntity.getMessage_title());
        holder.tvtime.setText(orderEntity.getCreate_at());
        holder.tvcontent.setText(orderEntity.getMessage_content());


        // The unread marker appears only for the exact value "0". Expanding, however, treats every
        // value other than "1" as unseen.
        if (orderEntity.getIs_see().equals("0")) {
            holder.tvview.setVisibility(View.VISIBLE);
        } else {
            holder.tvview.setVisibility(View.GONE);
        }

        // The expanded look is a blue strip, white title and time, up arrow and visible detail;
        // the collapsed look is a white strip, grey text, down arrow and hidden detail. The same
        // values are repeated in the click handler, so restyling must change both.
        if (orderEntity.isIssel()) {
            holder.lltitle.setBackgroundColor(Color.parseColor("#5086EA"));
            holder.tvname.setTextColor(Color.parseColor("#ffffff"));
            holder.tvtime.setTextColor(Color.parseColor("#ffffff"));
            holder.ivnews.setBackgroundResource(R.drawable.ic_news_arrow_up);
            holder.lldetail.setVisibility(View.VISIBLE);
        } else {
            holder.lltitle.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvname.setTextColor(Color.parseColor("#757575"));
            holder.tvtime.setTextColor(Color.parseColor("#757575"));
            holder.ivnews.setBackgroundResource(R.drawable.ic_news_arrow_down);
            holder.lldetail.setVisibility(View.GONE);
        }


        holder.lltitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing just clears the flag and restyles; no request is sent and is_see and
                // the marker stay as they are.
                if (orderEntity.isIssel()) {
                    orderEntity.setIssel(false);
                    holder.lltitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.tvname.setTextColor(Color.parseColor("#757575"));
                    holder.tvtime.setTextColor(Color.parseColor("#757575"));
                    holder.ivnews.setBackgroundResource(R.drawable.ic_news_arrow_down);
                    holder.lldetail.setVisibility(View.GONE);
                } else {
                    orderEntity.setIssel(true);
                    holder.lltitle.setBackgroundColor(Color.parseColor("#5086EA"));
                    holder.tvname.setTextColor(Color.parseColor("#ffffff"));
                    holder.tvtime.setTextColor(Color.parseColor("#ffffff"));
                    holder.ivnews.setBackgroundResource(R.drawable.ic_news_arrow_up);
                    holder.lldetail.setVisibility(View.VISIBLE);
                    // The marker disappears right away, independent of the request that may
                    // follow.
                    holder.tvview.setVisibility(View.GONE);
                    // Worked case: with is_see "0" the request is started once. The following line
                    // sets "1" without waiting for any result, so expanding again sends no
                    // request. A value of "1" never starts one.
                    if (!orderEntity.getIs_see().equals("1")) {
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
        // No list, no rows.
        if (orderEntities == null) {
            return 0;
        }
        return orderEntities.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever the list is reordered or replaced.
        return position;
    }

    /**
     * Finds each row's title strip, detail area, texts and arrow once, for both binding and the
     * click handler.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvname;
        TextView tvtime;
        TextView tvview;
        TextView tvcontent;
        View viewline;

        LinearLayout lltitle;
        LinearLayout lldetail;

        ImageView ivnews;


        public ViewHolder(View itemView) {
            super(itemView);

            tvname = (TextView) itemView.findViewById(R.id.tvname);
            tvtime = (TextView) itemView.findViewById(R.id.tvtime);
            tvview = (TextView) itemView.findViewById(R.id.tvview);
            tvcontent = (TextView) itemView.findViewById(R.id.tvcontent);
            viewline = itemView.findViewById(R.id.viewline);

            ivnews = (ImageView) itemView.findViewById(R.id.ivnews);
            lltitle = (LinearLayout) itemView.findViewById(R.id.lltitle);
            lldetail = (LinearLayout) itemView.findViewById(R.id.lldetail);


        }
    }


}
