/*
 * A view-model base for paged lists that only adds a page counter starting at 1.
 */
package com.solvotix.common.component.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * View model of a paged list: pageNo is the next page to load (1 = first).
 */
public class BasePageViewModel extends BaseViewModel {

    /**
     * Subclasses advance and reset this counter themselves.
     */
    protected int pageNo = 1;

    public BasePageViewModel(@NonNull Application application) {
        super(application);
    }
}
