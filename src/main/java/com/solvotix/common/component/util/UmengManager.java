/*
 * Statistics hooks that only write one debug log line per call, with the resumed or paused
 * activity's simple class name or the signed-in user id.
 */
package com.solvotix.common.component.util;

import android.app.Activity;

import com.solvotix.fxloglib.core.FxLog;

/**
 * Page and sign-in statistics. The Umeng SDK is not part of this build: the events go to the log.
 */
public class UmengManager {

    public static void onActivityResume(Activity activity) {
        // activity must not be null, since getClass is called on it.
        FxLog.printLogD("UmengManager", "resume " + activity.getClass().getSimpleName());
    }

    public static void onActivityPause(Activity activity) {
        FxLog.printLogD("UmengManager", "pause " + activity.getClass().getSimpleName());
    }

    public static void onProfileSignIn(String userId) {
        FxLog.printLogD("UmengManager", "sign in " + userId);
    }
}
