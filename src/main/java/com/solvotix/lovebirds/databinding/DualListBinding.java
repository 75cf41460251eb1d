/*
 * Abstract binding that holds two list views and a title text view. It declares no variables, and
 * its constructor passes the binding component, root and field count to ViewDataBinding before
 * storing the three views.
 */
package com.solvotix.lovebirds.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBinding extends ViewDataBinding {
@NonNull
public final RecyclerView firstList;
@NonNull
public final RecyclerView secondList;
@NonNull
public final TextView title;
    protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView firstList, RecyclerView secondList, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.title = title;
    }

}
