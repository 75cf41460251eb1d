/*
 * Loads the next page of chat messages once the list can no longer scroll up, but only when at
 * least 16 messages are loaded. With 10 loaded, reaching the top requests nothing.
 */
package com.solvotix.message.component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class PagingScrollListener extends RecyclerView.OnScrollListener {
    final ChatMessageFragment owner;

    PagingScrollListener(ChatMessageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 滑动到顶部则加载历史信息
        if (!recyclerView.canScrollVertically(-1) && owner.messageViewModel.getMessages().getValue() != null) {
            if (((List) owner.messageViewModel.getMessages().getValue()).size() >= 16)
                owner.messageViewModel.loadNextPage();
        }
    }
}
