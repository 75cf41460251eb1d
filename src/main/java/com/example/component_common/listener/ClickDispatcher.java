package com.example.component_common.listener;

import android.view.View;

/**
 * Forwards a click to its handler together with the id of the view it was created for.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Holds a strong reference to the handler for as long as the view keeps this listener.
     */
    final ClickHandler handler;
    final int clickId;

    public ClickDispatcher(ClickHandler handler, int clickId) {
        this.handler = handler;
        this.clickId = clickId;
    }

    @Override
    public void onClick(View view) {
        // The handler uses clickId, not the view, to tell which control was clicked.
        handler.onViewClick(this.clickId, view);
    }

    public interface ClickHandler {
        public void onViewClick(int id, View view);
    }
}
