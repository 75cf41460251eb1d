// Stands in for com.rxjava.rxlife.CompletableLife of RxLife (com.ljx.rxlife2, not served): a
// Completable bound to a Scope; each subscription is disposed when the scope ends.
package com.rxjava.rxlife;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.concurrent.atomic.AtomicReference;

public class CompletableLife {
    private final Completable upStream;
    private final Scope scope;
    private final boolean onMain;

    CompletableLife(Completable upStream, Scope scope, boolean onMain) {
        this.upStream = upStream;
        this.scope = scope;
        this.onMain = onMain;
    }

    public final Disposable subscribe() {
        return subscribe(Functions.EMPTY_ACTION, Functions.ON_ERROR_MISSING);
    }

    public final Disposable subscribe(Action onComplete) {
        return subscribe(onComplete, Functions.ON_ERROR_MISSING);
    }

    public final Disposable subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        subscribe(observer);
        return observer;
    }

    public final void subscribe(CompletableObserver observer) {
        Completable upstream = onMain ? upStream.observeOn(AndroidSchedulers.mainThread()) : upStream;
        upstream.onTerminateDetach().subscribe(new LifeObserver(observer, scope));
    }

    private static final class LifeObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
        private final CompletableObserver downstream;
        private final Scope scope;

        LifeObserver(CompletableObserver downstream, Scope scope) {
            this.downstream = downstream;
            this.scope = scope;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                scope.onScopeStart(this);
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isDisposed()) {
                return;
            }
            lazySet(DisposableHelper.DISPOSED);
            scope.onScopeEnd();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (isDisposed()) {
                return;
            }
            lazySet(DisposableHelper.DISPOSED);
            scope.onScopeEnd();
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            if (DisposableHelper.dispose(this)) {
                scope.onScopeEnd();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }
    }
}
