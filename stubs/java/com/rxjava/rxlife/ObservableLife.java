// Stands in for com.rxjava.rxlife.ObservableLife of RxLife (com.ljx.rxlife2, not served): an
// Observable bound to a Scope; each subscription is disposed when the scope ends.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.concurrent.atomic.AtomicReference;

public class ObservableLife<T> {
    private final Observable<T> upStream;
    private final Scope scope;
    private final boolean onMain;

    ObservableLife(Observable<T> upStream, Scope scope, boolean onMain) {
        this.upStream = upStream;
        this.scope = scope;
        this.onMain = onMain;
    }

    public final Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
        subscribe(observer);
        return observer;
    }

    public final void subscribe(Observer<? super T> observer) {
        Observable<T> upstream = onMain ? upStream.observeOn(AndroidSchedulers.mainThread()) : upStream;
        upstream.onTerminateDetach().subscribe(new LifeObserver<>(observer, scope));
    }

    private static final class LifeObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        private final Observer<? super T> downstream;
        private final Scope scope;

        LifeObserver(Observer<? super T> downstream, Scope scope) {
            this.downstream = downstream;
            this.scope = scope;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (io.reactivex.internal.disposables.DisposableHelper.setOnce(this, d)) {
                scope.onScopeStart(this);
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!isDisposed()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isDisposed()) {
                return;
            }
            lazySet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
            scope.onScopeEnd();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (isDisposed()) {
                return;
            }
            lazySet(io.reactivex.internal.disposables.DisposableHelper.DISPOSED);
            scope.onScopeEnd();
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            if (io.reactivex.internal.disposables.DisposableHelper.dispose(this)) {
                scope.onScopeEnd();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
        }
    }
}
