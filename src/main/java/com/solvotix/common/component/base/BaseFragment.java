/*
 * Base fragment that remembers its context and activity on attach. It runs onLazyLoad once, the
 * first time the fragment is both resumed and visible (by user hint and not hidden). It also
 * offers RxJava timers that deliver on the main thread. All timers go into one CompositeDisposable
 * that is cleared in onDestroy, so pending tasks and ticks stop with the fragment itself, not with
 * its view. Both onResume and setUserVisibleHint attempt the lazy load, because a pager may set
 * the hint before or after the fragment resumes.
 */
package com.solvotix.common.component.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base of the app's fragments: the host activity and context as fields, and main-thread timers
 * that end with the fragment.
 */
public class BaseFragment extends Fragment {

    protected FragmentActivity activity;
    protected Context context;
    private final CompositeDisposable timers = new CompositeDisposable();
    /**
     * Set before onLazyLoad runs and never reset, so the load fires at most once per fragment
     * instance.
     */
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before resume is ignored here; onResume performs the same check
        // later.
        if (isResumed()) {
            lazyLoadIfVisible();
        }
    }

    private void lazyLoadIfVisible() {
        // All three conditions must hold: not yet loaded, hinted visible, and not hidden by a
        // fragment transaction.
        if (!lazyLoaded && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /** Runs once, when the page is first visible to the user (not on creation). */
    protected void onLazyLoad() {
    }

    @Override
    public void onDestroy() {
        // clear disposes every timer added so far but leaves the container open to new additions.
        timers.clear();
        super.onDestroy();
    }

    /** Runs the task once on the main thread after delay ms, unless the fragment is destroyed first. */
    public Disposable startDelayed(Runnable task, long delay) {
        Disposable d = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> task.run(), Throwable::printStackTrace);
        timers.add(d);
        return d;
    }

    /** Ticks 0, 1, 2, ... on the main thread, the first after initialDelay ms, then every period ms. */
    public Disposable startInterval(Consumer<Long> onTick, long initialDelay, long period) {
        // With initialDelay 500 and period 1000, ticks 0, 1 and 2 arrive at about 500, 1500 and
        // 2500 ms.
        Disposable d = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onTick, Throwable::printStackTrace);
        timers.add(d);
        return d;
    }

    /** Runs the task on the main thread, unless the fragment is destroyed first. */
    public Disposable subscribeTask(Runnable task) {
        // A zero delay still goes through the timer and observeOn, so the task always runs later,
        // never inside this call.
        return startDelayed(task, 0);
    }

    public Disposable subscribeDelayedTask(Runnable task, long delay) {
        return startDelayed(task, delay);
    }

    public void runOnMainThread(Runnable task) {
        startDelayed(task, 0);
    }

    /** Disposes each given timer or request that is not null. */
    public void disposeAll(Disposable... disposables) {
        for (Disposable d : disposables) {
            // Null and already disposed entries are skipped; the handles also stay in the timers
            // container until onDestroy.
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
    }

    /** Adds top padding, e.g. the status bar height under a translucent status bar. */
    public void addTopPadding(View view, int top) {
        // Adds to the existing top padding, so calling this twice adds top twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** The child fragment saved under its simple class name, or a new one when none was saved. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T getFragmentByClass(@Nullable Bundle savedInstanceState, Class<T> clazz) {
        Fragment fragment = null;
        if (savedInstanceState != null) {
            // Looks up a child fragment stored in this bundle under the class's simple name; it
            // stays null if none was stored.
            fragment = getChildFragmentManager().getFragment(savedInstanceState, clazz.getSimpleName());
        }
        if (fragment == null) {
            try {
                // Requires a public no-argument constructor; any reflection failure is rethrown as
                // IllegalStateException.
                fragment = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return (T) fragment;
    }

    /** The child fragment added with its simple class name as tag. */
    public Fragment findChildFragment(Class<? extends Fragment> clazz) {
        // Looks up by simple name, whereas MobileActivity and FunctionActivity tag fragments with
        // the full class name.
        return getChildFragmentManager().findFragmentByTag(clazz.getSimpleName());
    }
}
