/*
 * Wraps another RecyclerView adapter and puts an optional header view at position 0, shifting
 * every inner position by one while the header is set. Changes the inner adapter reports are
 * forwarded with the same shift, so callers keep notifying the inner adapter.
 */
package com.bramevia.malls.business.androidx;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a header view above the rows of another adapter.
 */
public class SmartRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view type; an inner adapter must not use Integer.MIN_VALUE itself, or its rows would
     * be built as the header.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter inner;
    private View headerView;

    public SmartRecyclerAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions move down by the header count, e.g. a change at inner 0 becomes
                // position 1 while a header is shown.
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not mapped one by one; the whole list is redrawn.
                notifyDataSetChanged();
            }
        });
    }

    public void setHeaderView(View header) {
        headerView = header;
        // Adding or removing the header shifts every row, so a full refresh is used.
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return inner.getItemViewType(position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A header without layout params gets full width and its own height.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // ViewHolder is abstract, so an empty anonymous subclass wraps the single header view.
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind; inner rows get their position minus the header count.
        if (position >= headerCount()) {
            inner.onBindViewHolder(holder, position - headerCount());
        }
    }

    @Override
    public int getItemCount() {
        return headerCount() + inner.getItemCount();
    }
}
