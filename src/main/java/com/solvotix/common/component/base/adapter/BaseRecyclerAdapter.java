/*
 * Binds a list to RecyclerView rows through data binding. onCreateViewHolder inflates
 * getLayoutId(viewType) into a BindingViewHolder. onBindViewHolder wires the click and long-click
 * listeners, runs the convert → bindViewHolder → bindItem → onBindItem chain, and then flushes the
 * binding. setData and removeItem change the list and send the matching notify calls. The attached
 * RecyclerView is tracked between attach and detach.
 */
package com.solvotix.common.component.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list whose items are inflated from one binding layout. A subclass binds an item
 * in one of convert, bindViewHolder, bindItem or onBindItem (each hands on to the next).
 * data and dataList are the same list.
 */
public class BaseRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<B>> {

    protected List<T> data;
    protected List<T> dataList;
    protected int layoutId;
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemChildClickListener<T> onItemChildClickListener;
    protected OnItemChildClickListener<T> itemChildClickListener;
    protected OnItemLongClickListener<T> onItemLongClickListener;
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(List<T> data, int layoutId) {
        // A null list becomes an empty ArrayList, so getItemCount and get never meet null.
        this.data = data == null ? new ArrayList<>() : data;
        this.dataList = this.data;
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(List<T> data) {
        // layoutId 0 here means a subclass must supply the layout through getLayoutId, as
        // BaseMultiTypeAdapter does.
        this(data, 0);
    }

    /** The layout of the item view of this type. */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to itself later.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        T item = data.get(position);
        // The listeners are set again on every bind. They read the holder's current adapter
        // position at click time rather than the captured position, so a row that moved after
        // removeItem still reports its own item.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION means the holder is being removed or is waiting on a layout pass, so the
            // click is ignored.
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick((ViewGroup) holder.itemView.getParent(), v, data.get(pos), pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Returning false when there is no listener leaves the long press unconsumed, so other
            // handling can still see it.
            if (onItemLongClickListener == null || pos == RecyclerView.NO_POSITION) {
                return false;
            }
            onItemLongClickListener.onItemLongClick((ViewGroup) holder.itemView.getParent(), v, data.get(pos), pos);
            return true;
        });
        convert(holder.binding, item, position);
        // Pending binding changes are applied now rather than on the next frame, so the row is
        // measured with its final content.
        holder.binding.executePendingBindings();
    }

    protected void convert(@NonNull B binding, T item, int position) {
        bindViewHolder(binding, item, position);
    }

    protected void bindViewHolder(@NonNull B binding, T item, int position) {
        bindItem(binding, item, position);
    }

    protected void bindItem(@NonNull B binding, T item, int position) {
        onBindItem(binding, item, position);
    }

    /**
     * Empty by default, so a subclass that overrides none of the chain binds nothing.
     */
    protected void onBindItem(@NonNull B binding, T item, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the items (the list is kept, not copied) and redraws. */
    public void setData(List<T> list) {
        // The caller's list is used as-is; later changes made to it directly show only after a
        // notify call.
        this.data = list == null ? new ArrayList<>() : list;
        this.dataList = this.data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void removeItem(int position) {
        // An out-of-range position is ignored and nothing is notified.
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one are rebound so their captured positions match again.
            // Example: with five rows, removing row 2 leaves four, so the range is (2, 2),
            // covering rows 2 and 3.
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    /** The list this adapter is attached to, or null. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The stored reference backs getRecyclerView and is cleared on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClick(OnItemChildClickListener<T> listener) {
        // Another name for setOnItemChildClickListener.
        setOnItemChildClickListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
        // Both child-click fields always hold the same listener.
        this.onItemChildClickListener = listener;
        this.itemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }
}
