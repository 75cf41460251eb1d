/*
 * Adds nothing to BaseMultiTypeAdapter; its only constructor passes the list straight up.
 */
package com.solvotix.common.component.base.adapter;

import java.util.List;

/**
 * Multi-type binding adapter (see BaseMultiTypeAdapter).
 */
public class BaseBindingAdapter<T> extends BaseMultiTypeAdapter<T> {

    public BaseBindingAdapter(List<T> data) {
        super(data);
    }
}
