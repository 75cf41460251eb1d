// Stands in for com.rxjava.rxlife.ViewScope of RxLife (com.ljx.rxlife2, not served): disposes the
// bound subscriptions when the View is detached from its window.
package com.rxjava.rxlife;

import android.view.View;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

final class ViewScope implements Scope, View.OnAttachStateChangeListener {
    private final View view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    ViewScope(View view) {
        this.view = view;
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposables.add(d);
        LifecycleScope.runOnMain(() -> view.addOnAttachStateChangeListener(this));
    }

    @Override
    public void onScopeEnd() {
        LifecycleScope.runOnMain(() -> view.removeOnAttachStateChangeListener(this));
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        disposables.clear();
        v.removeOnAttachStateChangeListener(this);
    }
}
