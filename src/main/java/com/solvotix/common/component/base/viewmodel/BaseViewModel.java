/*
 * Adds nothing to RxLife's ScopeViewModel beyond the Application constructor, so subclasses
 * inherit its lifecycle scope.
 */
package com.solvotix.common.component.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.rxjava.rxlife.ScopeViewModel;

/**
 * AndroidViewModel that is an RxLife scope: requests bound with RxLife.as(this) end when the
 * view model is cleared.
 */
public class BaseViewModel extends ScopeViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
