/*
 * Wraps a RecyclerView in a frame with header and footer text bars drawn over its top and bottom
 * edges. Touches go to the list until a downward drag that starts at the list's top passes the
 * touch slop. The frame then takes over the gesture, shows pull hints in the header and starts a
 * refresh on a release past 64 dp. A downward scroll into the end of the list starts load-more.
 * The refreshing and loadingMore flags block new triggers until the screen clears them, and an
 * adapter observer toggles the empty view.
 */
package com.bramevia.malls.business.view.swipetoloadlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with pull-down refresh and load-more at the end of the list. Each indicator stays
 * until the screen resets it with setRefreshing(false) / setLoadingMore(false).
 */
public class SuperRefreshRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final TextView header;
    private final TextView footer;
    /**
     * Minimum downward drag, in pixels, before the frame takes the gesture from the list.
     */
    private final int touchSlop;
    /**
     * 64 dp in pixels, e.g. 192 at density 3.0; a release at or beyond this distance starts a
     * refresh.
     */
    private final int refreshDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private View emptyView;
    private boolean refreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Y of the latest ACTION_DOWN; every pull distance is measured from it.
     */
    private float downY;
    /**
     * True once this frame has claimed the current gesture; from then on onTouchEvent handles the
     * events instead of the list.
     */
    private boolean pulling;

    /**
     * Watches only changes, inserts and removals; range changes and moves keep the item count the
     * same, so the empty view needs no update for them.
     */
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public SuperRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (64 * getResources().getDisplayMetrics().density);
        recyclerView = new RecyclerView(context);
        // Added first, so it lies beneath the header and footer, which are added later and drawn
        // on top.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        header = indicator(context, Gravity.TOP);
        footer = indicator(context, Gravity.BOTTOM);
        footer.setText("正在加载…");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the end has been reached; the loadingMore check stops further scroll
                // events from firing the listener again before setLoadingMore(false).
                if (dy > 0 && loadingMoreEnabled && !loadingMore && !refreshing && onLoadMoreListener != null
                        && !rv.canScrollVertically(1)) {
                    // The flag is set before the call so that a listener which clears it
                    // synchronously is not overwritten afterwards.
                    setLoadingMore(true);
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private TextView indicator(Context context, int gravity) {
        TextView tv = new TextView(context);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setBackgroundColor(Color.parseColor("#F2F2F2"));
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    /**
     * Must run before pulls or load-more can work: with null listeners, neither canPull nor the
     * scroll check ever triggers.
     */
    public void init(RecyclerView.LayoutManager layoutManager, OnRefreshListener onRefreshListener,
                     OnLoadMoreListener onLoadMoreListener) {
        recyclerView.setLayoutManager(layoutManager);
        this.onRefreshListener = onRefreshListener;
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Moves the observer from the old adapter to the new one, so only the adapter being shown
     * drives the empty view, then syncs the empty view at once.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            // Visible when there is no adapter or it has zero items, e.g. right after a removal
            // empties the list.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadingMoreEnable(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Resets the text because the pull hints overwrite it during a drag; passing false hides
        // the header and allows the next pull.
        header.setText("正在刷新…");
        header.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        footer.setVisibility(loadingMore ? VISIBLE : GONE);
    }

    /**
     * A pull may start only while refresh is enabled, no refresh is running, a listener is set and
     * the list cannot scroll up any further.
     */
    private boolean canPull() {
        return refreshEnabled && !refreshing && onRefreshListener != null && !recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement beyond the slop counts, e.g. with a 24-px slop a move
                // from y=100 to y=130 claims the gesture.
                if (canPull() && ev.getY() - downY > touchSlop) {
                    pulling = true;
                }
                break;
        }
        // Returning true takes the gesture away from the list, which receives ACTION_CANCEL while
        // the remaining events come to onTouchEvent.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        // Measured from downY, so the slop already travelled counts toward the threshold.
        float distance = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                header.setText(distance >= refreshDistance ? "释放立即刷新" : "下拉刷新");
                // Dragging back above the starting point hides the header.
                header.setVisibility(distance > 0 ? VISIBLE : GONE);
                break;
            case MotionEvent.ACTION_UP:
                pulling = false;
                // Only the release position is tested, so pulling far and then moving back up
                // cancels the refresh.
                if (distance >= refreshDistance) {
                    setRefreshing(true);
                    // Non-null here, because canPull checked it before pulling could become true.
                    onRefreshListener.onRefresh();
                } else {
                    header.setVisibility(GONE);
                }
                break;
            // A cancelled gesture never refreshes.
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                header.setVisibility(GONE);
                break;
        }
        return true;
    }
}
