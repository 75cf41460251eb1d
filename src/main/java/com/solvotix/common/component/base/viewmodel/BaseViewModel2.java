/*
 * A paged view-model base with hook methods for refresh, load-more, reload and load errors; all of
 * them are no-ops here.
 */
package com.solvotix.common.component.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solvotix.common.component.rxhttp.ErrorInfo;

/**
 * View model of a paged list: page is the next page to load (1 = first).
 */
public class BaseViewModel2 extends BaseViewModel {

    /**
     * Subclasses advance and reset this counter in their overrides.
     */
    protected int page = 1;

    public BaseViewModel2(@NonNull Application application) {
        super(application);
    }

    /** Loads page 1 again. */
    public void refresh() {
    }

    /** Loads the next page; false when there is none to load. */
    public boolean loadMore() {
        // With no override, loadMore always reports that nothing is left to load.
        return false;
    }

    /** Loads again after an error. */
    public void reload() {
    }

    /** Called by the request's error handler. */
    public void onLoadError(ErrorInfo error) throws Exception {
    }

    /**
     * Read-only access to the current page counter.
     */
    public int getPage() {
        return page;
    }
}
