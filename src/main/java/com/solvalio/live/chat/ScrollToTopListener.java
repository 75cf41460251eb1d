/*
 * Scroll listener that asks the fragment's view model for the next page of messages once the list
 * is scrolled to its top, but only when at least 16 messages are already loaded.
 */
package com.solvalio.live.chat;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class ScrollToTopListener extends RecyclerView.OnScrollListener {

    final UserChatFragment fragment;

    ScrollToTopListener(UserChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        /**
         * canScrollVertically(-1)返回false表示已滑到顶部
         */
        if (!recyclerView.canScrollVertically(-1)) {
            //请求更多数据
            if (fragment.viewModel.getMessages().getValue() != null
                    && fragment.viewModel.getMessages().getValue().size() >= 16) {
                // With 15 messages loaded, such as a short first page, this call is never reached.
                fragment.viewModel.loadNextPage();
            }
        }
    }
}
