// Stands in for com.rxjava.rxlife.Scope of RxLife (com.ljx.rxlife2, not served): something whose end
// disposes the subscriptions bound to it with RxLife.as(scope).
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {

    /** Called when a bound subscription starts; the scope disposes {@code d} when it ends. */
    void onScopeStart(Disposable d);

    /** Called when a bound subscription ends on its own (completes, fails or is disposed). */
    void onScopeEnd();
}
