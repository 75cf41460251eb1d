/*
 * Defines the views and variables for a search screen: an input field, a filter icon and a result
 * list, plus two bindable values, loading and click. Subclasses must implement the setters so that
 * each change is recorded and triggers a rebind. The getters only return the stored fields and
 * start no work.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the user search page: search box, filter icon and result list.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final RecyclerView rvResult;
    @Bindable
    protected boolean loading;
    @Bindable
    protected android.view.View.OnClickListener click;

    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , ImageView ivFilter
        , RecyclerView rvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivFilter = ivFilter;
        this.rvResult = rvResult;
    }

    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return loading;
    }

    public abstract void setClick(@Nullable android.view.View.OnClickListener click);

    @Nullable
    public android.view.View.OnClickListener getClick() {
        return click;
    }
}
