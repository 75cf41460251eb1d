/*
 * Base RecyclerView adapter that holds the item list. It forwards a row click to a single
 * listener, together with the clicked item and its adapter position.
 */
package com.example.album;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

abstract class OnItemClickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;

    public OnItemClickAdapter(List<T> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Subclasses call this from onCreateViewHolder. It returns early when no listener is set, so
     * holders created at that moment never get a click handler.
     */
    protected final void setOnItemClickListener(ViewGroup parent, VH viewHolder) {
        if (mOnItemClickListener == null) {
            return;
        }
        viewHolder.itemView.setOnClickListener((View view) -> {
            // The listener is read again at click time, because the public setter can replace or
            // clear it after the handler was attached.
            if (mOnItemClickListener == null) {
                return;
            }
            int adapterPosition = viewHolder.getAdapterPosition();
            // NO_POSITION means the holder is not bound to an item, for example while it is being
            // removed, so the click is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            T item = mData.get(adapterPosition);
            mOnItemClickListener.onItemClick(parent, view, item, adapterPosition);
        });
    }
}
