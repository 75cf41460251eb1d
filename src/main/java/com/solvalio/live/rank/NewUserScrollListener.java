/*
 * Scroll listener for NewUserRankFragment's list. It turns the fragment's threshold into rows and
 * posts true to Variable.liveBackTop whenever the viewport's bottom edge is past that point.
 */
package com.solvalio.live.rank;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.entity.Variable;

class NewUserScrollListener extends RecyclerView.OnScrollListener {
    final NewUserRankFragment fragment;

    NewUserScrollListener(NewUserRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View child = recyclerView.getLayoutManager().findViewByPosition(firstVisibleItemPosition);
        // With no view for the first visible position, such as -1 on an empty list, nothing is
        // checked.
        if (child == null) {
            return;
        }
        int height = child.getHeight();
        // Items sit two per row; signal back-to-top once scrolled past the configured item count
        int scrollY = firstVisibleItemPosition / 2 * height - child.getTop();
        // Limit = threshold/2 rows × (height + 7dp), using integer division. Example: threshold 8,
        // height 200 and 7dp = 21 px give 884. Item 3 with top -20 gives scrollY 220; with a 700
        // px list that makes 920, so the flag is posted.
        if (scrollY + recyclerView.getHeight() > fragment.threshold / 2 * (height + SizeUtils.dp2px(7))) {
            Variable.liveBackTop.postValue(true);
        }
    }
}
