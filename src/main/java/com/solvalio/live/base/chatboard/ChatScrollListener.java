/*
 * Keeps a LiveChatRecyclerview's message list bounded and tracks whether it sits at the bottom,
 * sharing state through that view's package-visible fields.
 */
package com.solvalio.live.base.chatboard;

import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.fxloglib.core.FxLog;

class ChatScrollListener extends RecyclerView.OnScrollListener {
    final LiveChatRecyclerview recyclerView;

    ChatScrollListener(LiveChatRecyclerview recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Trims only when scrolling settles at state 0 (idle), so items are never removed
        // mid-scroll. For example, maxShowLimit 200, removeLimit 50 and 210 messages give
        // removeSize 60, which leaves the newest 150.
        if (newState == 0) {
            int size = this.recyclerView.chatMsgs.size();
            if (size >= this.recyclerView.maxShowLimit) {
                int removeSize = size - (this.recyclerView.maxShowLimit - this.recyclerView.removeLimit);
                this.recyclerView.chatMsgs.subList(0, removeSize).clear();
                this.recyclerView.getAdapter().notifyDataSetChanged();
                this.recyclerView.scrollToLatest(true,this.recyclerView.chatMsgs);
                FxLog.printLogD("LiveChatRecyclerview", "size:" + size + "-removeSize:" + removeSize);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // If the list cannot scroll further down, the last item is visible: scrollLocked is set,
        // userTouched is cleared and the listener gets state 2.
        if (!this.recyclerView.canScrollVertically(1)) {
            this.recyclerView.scrollLocked = true;
            this.recyclerView.userTouched = false;
            if (this.recyclerView.lastItemShowListener != null) {
                this.recyclerView.lastItemShowListener.onShowStateChanged(2);
            }
        } else {
            this.recyclerView.scrollLocked = false;
        }
    }
}
