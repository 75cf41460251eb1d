// Stands in for com.rxjava.rxlife.RxLife of RxLife (com.ljx.rxlife2, not served): converters that bind
// an RxJava 2 stream to a lifecycle, a View or a Scope (`observable.as(RxLife.as(this)).subscribe(...)`);
// the asOnMain forms also deliver on the main thread.
package com.rxjava.rxlife;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return as(owner, Lifecycle.Event.ON_DESTROY);
    }

    public static <T> RxConverter<T> as(LifecycleOwner owner, Lifecycle.Event event) {
        return new RxConverter<>(LifecycleScope.from(owner, event), false);
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(LifecycleScope.from(owner, Lifecycle.Event.ON_DESTROY), true);
    }

    public static <T> RxConverter<T> as(View view) {
        return new RxConverter<>(new ViewScope(view), false);
    }

    public static <T> RxConverter<T> asOnMain(View view) {
        return new RxConverter<>(new ViewScope(view), true);
    }

    public static <T> RxConverter<T> as(Scope scope) {
        return new RxConverter<>(scope, false);
    }

    public static <T> RxConverter<T> asOnMain(Scope scope) {
        return new RxConverter<>(scope, true);
    }
}
