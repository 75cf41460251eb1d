/*
 * Turns a plain click into a call on Listener that also carries the fixed sourceId. This lets one
 * listener serve many views and tell them apart by id. Both fields are final and set once in the
 * constructor.
 */
package com.solvalio.live.generated.callback;

/**
 * Click listener that data binding generates for a layout's click expressions: passes the source
 * id of the clicked view on to the binding.
 */
public final class OnItemClickCallback implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnItemClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnItemClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnItemClick(int sourceId, android.view.View callbackArg_0);
    }
}
