// Stands in for com.rxjava.rxlife.ScopeViewModel of RxLife (com.ljx.rxlife2, not served): an
// AndroidViewModel that is a Scope; subscriptions bound to it are disposed when it is cleared.
package com.rxjava.rxlife;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ScopeViewModel extends AndroidViewModel implements Scope {
    private CompositeDisposable mDisposables;

    public ScopeViewModel(Application application) {
        super(application);
    }

    @Override
    public void onScopeStart(Disposable d) {
        synchronized (this) {
            if (mDisposables == null) {
                mDisposables = new CompositeDisposable();
            }
            mDisposables.add(d);
        }
    }

    @Override
    public void onScopeEnd() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        synchronized (this) {
            if (mDisposables != null) {
                mDisposables.dispose();
            }
        }
    }
}
