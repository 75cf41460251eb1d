/*
 * Pairs a RecyclerView holder with the binding it was inflated from, so adapters reach the views
 * through the binding.
 */
package com.solvotix.common.component.base.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that keeps the binding of its item view.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public BindingViewHolder(@NonNull B binding) {
        // The binding's root becomes itemView, which the adapter uses for its click handling.
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
