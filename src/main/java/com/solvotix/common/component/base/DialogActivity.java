/*
 * Starts itself with the dialog's texts in intent extras. onCreate then builds a DialogBuilder,
 * with one button when no left text is given and two when it is, and shows it. A fragment
 * lifecycle callback finishes the activity once that dialog is destroyed, except during a
 * configuration change. An optional auto-dismiss deadline is kept as an absolute elapsedRealtime
 * value and saved in the instance state, so after recreation only the remaining time is waited.
 */
package com.solvotix.common.component.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.entity.EventBusAction;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A transparent activity that shows one DialogBuilder, so a dialog can come up from anywhere
 * (also without an activity); it finishes when the dialog goes away.
 */
public class DialogActivity extends AppCompatActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_DATA = "data";
    private static final String KEY_LEFT = "left";
    private static final String KEY_RIGHT = "right";
    private static final String KEY_EVENT = "eventType";
    private static final String KEY_DELAY = "delay";
    private static final String KEY_DISMISS_AT = "dismissAt";

    /**
     * Absolute deadline in elapsedRealtime milliseconds; 0 means no auto-dismiss.
     */
    private long dismissAt;
    /**
     * Kept only so onDestroy can dispose it and stop a pending dismiss.
     */
    private Disposable timerDisposable;

    /** One button; title may be null. */
    public static void showWithContent(@Nullable Activity activity, String content, @Nullable String title, String button) {
        // Passing a null left text selects the single-button layout in onCreate.
        start(activity, title, content, null, null, button, 0, 0);
    }

    public static void showSimple(String content, String button) {
        start(null, null, content, null, null, button, 0, 0);
    }

    /** One button; the dialog closes itself after delayMillis. */
    public static void showWithDelay(@Nullable Activity activity, String title, String content, String button, long delayMillis) {
        start(activity, title, content, null, null, button, 0, delayMillis);
    }

    /**
     * Two buttons; the right one posts EventBusAction(eventType, data) on the EventBus.
     */
    public static void showWithEvent(@Nullable Activity activity, String content, String data, String left, String right, int eventType) {
        // A non-null left text selects two buttons; eventType and data travel as extras to the
        // right-button handler.
        start(activity, null, content, data, left, right, eventType, 0);
    }

    private static void start(@Nullable Activity activity, String title, String content, String data,
                              String left, String right, int eventType, long delay) {
        // With no activity, the app from Utils.getApp() starts the activity, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = activity != null ? activity : Utils.getApp();
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_DATA, data);
        intent.putExtra(KEY_LEFT, left);
        intent.putExtra(KEY_RIGHT, right);
        intent.putExtra(KEY_EVENT, eventType);
        intent.putExtra(KEY_DELAY, delay);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything is shown, so the dialog's destruction is always seen. false
        // limits the callback to this manager's direct fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // On rotation the dialog is destroyed and then recreated, so finishing here would
                // close a dialog that is coming back.
                if (f instanceof DialogBuilder && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
        // After recreation the fragment manager restores the dialog by itself; only the dismiss
        // timer needs restarting from the saved deadline.
        if (savedInstanceState != null) {
            dismissAt = savedInstanceState.getLong(KEY_DISMISS_AT, 0);
            startDismissTimer();
            return;
        }
        Intent intent = getIntent();
        String left = intent.getStringExtra(KEY_LEFT);
        DialogBuilder dialog = DialogBuilder.newInstance(left == null ? 1 : 2)
                .setTitle(intent.getStringExtra(KEY_TITLE))
                .setMessage(intent.getStringExtra(KEY_CONTENT));
        if (left == null) {
            dialog.setSingleButtonText(intent.getStringExtra(KEY_RIGHT));
        } else {
            int eventType = intent.getIntExtra(KEY_EVENT, 0);
            String data = intent.getStringExtra(KEY_DATA);
            dialog.setLeftButtonText(left)
                    .setRightButtonText(intent.getStringExtra(KEY_RIGHT))
                    .setTwoButtonListener(new DialogBuilder.TwoButtonListener() {
                        @Override
                        public void onLeftClick(DialogBuilder callbackDialog) {
                            callbackDialog.dismissAllowingStateLoss();
                        }

                        @Override
                        public void onRightClick(DialogBuilder callbackDialog) {
                            // Posted before dismissing; the lifecycle callback then finishes the
                            // activity.
                            EventBus.getDefault().post(new EventBusAction(eventType, data));
                            callbackDialog.dismissAllowingStateLoss();
                        }
                    });
        }
        dialog.setCancelable(false);
        dialog.showFrom(this);
        long delay = intent.getLongExtra(KEY_DELAY, 0);
        if (delay > 0) {
            // For example, a delay of 3000 at elapsedRealtime 10000 sets dismissAt to 13000.
            dismissAt = SystemClock.elapsedRealtime() + delay;
            startDismissTimer();
        }
    }

    private void startDismissTimer() {
        if (dismissAt <= 0) {
            return;
        }
        // Restored at 12000 with dismissAt 13000, this waits 1000 ms; a deadline already passed
        // clamps to 0 and dismisses at once.
        long delay = Math.max(0, dismissAt - SystemClock.elapsedRealtime());
        timerDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!isFinishing()) {
                        // Dismisses every DialogBuilder held by this activity's manager.
                        for (Fragment f : getSupportFragmentManager().getFragments()) {
                            if (f instanceof DialogBuilder) {
                                ((DialogBuilder) f).dismissAllowingStateLoss();
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the deadline rather than the remaining time, because elapsedRealtime keeps running
        // across recreation.
        outState.putLong(KEY_DISMISS_AT, dismissAt);
    }

    @Override
    protected void onDestroy() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }
}
