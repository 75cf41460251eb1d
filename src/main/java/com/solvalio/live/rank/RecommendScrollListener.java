/*
 * Scroll listener for RankRecommendFragment. It posts true to Variable.liveBackTop once the list's
 * last visible item reaches the fragment's tabIndex minus one.
 */
package com.solvalio.live.rank;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.entity.Variable;

class RecommendScrollListener extends RecyclerView.OnScrollListener {
    final RankRecommendFragment fragment;

    RecommendScrollListener(RankRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.binding.recyclerView.getLayoutManager();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Reads the layout manager from the fragment's binding. Example: with tabIndex 10, the
        // flag is posted when item 9 or any later item is the last one visible.
        if (lastVisibleItem >= fragment.tabIndex - 1) {
            Variable.liveBackTop.postValue(true);
        }
    }
}
