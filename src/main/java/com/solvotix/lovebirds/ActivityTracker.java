/*
 * Tracks the app's live activities and whether any of them is resumed, by reacting to activity
 * lifecycle callbacks. Creation appends each new activity to a list and makes it current,
 * destruction removes it, and finishAll drains the list. Resume and pause move a shared counter up
 * and down, and each registered OnStateChangeListener is told whenever that counter crosses zero.
 * While AppHolder.needRestart is set, a newly created activity restarts the process instead of
 * being tracked, unless it is a LoginActivity that is the first tracked activity or the task root.
 */
package com.solvotix.lovebirds;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.OnStateChangeListener;
import com.solvotix.common.component.util.UmengManager;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.lovebirds.component.df.MissedCallDF;
import com.solvotix.lovebirds.support.PollingManager;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.facebook.FacebookActivity;

import java.util.ArrayList;
import java.util.List;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Ordered by creation; the contains check in onActivityCreated keeps each activity in the list
     * at most once.
     */
    private ArrayList<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    /**
     * Wall-clock millis of the most recent pause; it stays 0 until the first pause, which is what
     * onActivityResumed tests for.
     */
    private long pausedTime;
    /**
     * Raised on each resume and lowered on each pause, so 0 means no tracked activity is resumed.
     */
    private int foregroundCount;
    /**
     * The foreground state last reported to listeners, so they hear only about changes and not
     * every resume or pause.
     */
    private boolean inForeground;
    private List<OnStateChangeListener> listeners = new ArrayList<>();

    /**
     * Removing index 0 before finish() means the later onActivityDestroyed call finds nothing left
     * to remove, and the loop ends even with null entries.
     */
    public void finishAll() {
        while (activities.size() > 0) {
            Activity activity = activities.remove(0);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so callers that change it also change what
     * finishAll will close.
     */
    ArrayList<Activity> getActivities() {
        return activities;
    }

    Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isBackground() {
        return foregroundCount == 0;
    }

    public boolean isForeground() {
        return foregroundCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A LoginActivity starting a fresh stack clears the restart flag, so it is tracked
        // normally instead of triggering a restart.
        if (activity instanceof LoginActivity && (activities.size() == 0 || activity.isTaskRoot())) {
            AppHolder.needRestart = false;
        }
        // Returning after the restart skips tracking, since restartApp ends the process.
        if (AppHolder.needRestart) {
            restartApp(activity);
            return;
        }
        if (activity instanceof FacebookActivity) {
            WindowUtil.setTranslucentStatusBar(activity.getWindow());
        }
        currentActivity = activity;
        if (activities.contains(activity)) {
            return;
        }
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        UmengManager.onActivityResume(activity);
        // For example, a pause at t followed by a resume at t+1500 ms shows nothing, while a
        // resume at t+2500 ms shows the missed-call dialog; it only works for a FragmentActivity,
        // because showMissedCall takes one.
        if (pausedTime != 0 && (System.currentTimeMillis() - pausedTime > 2000) && (activity instanceof FragmentActivity)) {
            MissedCallDF.showMissedCall((FragmentActivity) activity);
        }
        // For example, starting from 0, a resume gives 1, which differs from the stored false, so
        // listeners get true; the matching pause gives 0 and listeners get false.
        updateForegroundCount(true);
        if (activity instanceof AvVideoChatActivity) {
            PollingManager.getInstance().cancel();
        }
        if (currentActivity == activity) {
            return;
        }
        // Resume also sets the current activity, so it follows the visible screen after back
        // navigation and not just the last one created.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        UmengManager.onActivityPause(activity);
        updateForegroundCount(false);
        // Stamped after the count update; it is only read by the next resume.
        pausedTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Does nothing if finishAll already took the activity out.
        activities.remove(activity);
    }

    private void updateForegroundCount(boolean foreground) {
        if (foreground) {
            foregroundCount++;
        } else {
            foregroundCount--;
        }

        // Compared before inForeground is overwritten; otherwise no change would ever be seen.
        if (inForeground != isForeground()) {
            for (OnStateChangeListener listener : listeners) {
                listener.onChanged(isForeground());
            }
        }
        inForeground = isForeground();
    }

    public void addListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    // Relaunches the app in a fresh task and kills the current process.
    private static void restartApp(Context context) {
        // If no launch intent is found, the method returns before System.exit, so the current
        // process keeps running.
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                "com.yuntun.huayuanvideochat");
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a non-activity context start the launch, and CLEAR_TASK drops the existing
        // task so the app comes back with a fresh stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A zero transition hides the switch between the old and the relaunched screen.
            activity.overridePendingTransition(0, 0);
        }
        // Ending the process makes sure no in-memory state survives into the relaunched app.
        System.exit(0);
    }
}
