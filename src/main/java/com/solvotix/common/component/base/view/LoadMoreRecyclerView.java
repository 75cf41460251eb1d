/*
 * A RecyclerView that asks a listener for more data when the user scrolls the last item fully into
 * view. setOnLoadMoreListener registers a scroll listener that compares the last completely
 * visible position with the item count. The listener's boolean result becomes the loading flag,
 * which blocks further requests. The caller must clear the flag with setLoading(false) once
 * loading ends. Only LinearLayoutManager is accepted, because the position lookup depends on it.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.base.listener.OnLoadMoreListener;

public class LoadMoreRecyclerView extends RecyclerView {

    private OnLoadMoreListener loadMoreListener;

    /**
     * While true, reaching the end triggers no new request.
     */
    private boolean loading = false;

    /**
     * The last completely visible position seen on the previous scroll event, used to ignore
     * repeated events at the same spot.
     */
    private int lastVisiblePosition;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return loadMoreListener;
    }

    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        // Rejects any other manager up front, since onScrolled casts to LinearLayoutManager.
        if(!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("LoadMoreRecyclerView must have a LinearLayoutManager!");
        }
        super.setLayoutManager(layoutManager);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        // Each call adds another scroll listener alongside any added before.
        addOnScrollListener(new LoadMoreScrollListener());
    }

    public class LoadMoreScrollListener extends OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            LoadMoreRecyclerView loadMoreRecyclerView = (LoadMoreRecyclerView) recyclerView;
            OnLoadMoreListener onLoadMoreListener = loadMoreRecyclerView.getOnLoadMoreListener();
            LinearLayoutManager layoutManager = (LinearLayoutManager) loadMoreRecyclerView
                    .getLayoutManager();
            if (null == layoutManager) {
                return;
            }
            int lastVisibleItemPos;
            int itemCount = layoutManager.getItemCount();
            layoutManager.canScrollVertically();
            lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition();
            // Returns when no item is completely visible, for instance when one item is taller
            // than the screen.
            if(lastVisibleItemPos == RecyclerView.NO_POSITION)
                return;

            // it's the same scroll return to avoid load more
            if(lastVisiblePosition == lastVisibleItemPos ) {

                return;
            }

            // An offset of 0 means the list is still at its top, so a short list that fits on
            // screen does not trigger loading.
            int canScrollDistance = recyclerView.computeVerticalScrollOffset();
            // The pre-decrement makes this compare against the last index. With 20 items, a last
            // visible position of 19 passes.
            if(lastVisibleItemPos >= --itemCount && !loadMoreRecyclerView.isLoading() && canScrollDistance > 0) {
                // The listener decides whether loading began; returning false leaves the view
                // ready to ask again on a later scroll.
                setLoading(onLoadMoreListener.onLoadMore());
            }
            lastVisiblePosition = lastVisibleItemPos;
        }
    }
}
