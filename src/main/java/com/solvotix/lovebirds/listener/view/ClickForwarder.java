/*
 * Adapts View.OnClickListener to a ClickHandler. Each instance fixes one sourceId when it is
 * built, so one handler can serve many views and tell their clicks apart by that id.
 */
package com.solvotix.lovebirds.listener.view;

import android.view.View;

/**
 * Forwards a click to its binding together with the id of the view it was created for.
 */
public final class ClickForwarder implements View.OnClickListener {
    final ClickHandler handler;
    final int sourceId;

    public ClickForwarder(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }

    public interface ClickHandler {
        void handleClick(int sourceId, View view);
    }
}
