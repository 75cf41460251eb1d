/*
 * Static no-op bodies called by TextWatcherListener's default methods. Both ignore every argument
 * and return at once.
 */
package com.solvotix.lovebirds.textwatch;

/**
 * The default bodies of TextWatcherListener's callbacks: nothing to do before or during a change.
 */
public final class TextWatcherHelper {
    /**
     * No instances; only the static methods are used.
     */
    private TextWatcherHelper() {
    }

    public static void beforeTextChanged(TextWatcherListener listener, CharSequence s, int start, int count, int after) {
    }

    public static void onTextChanged(TextWatcherListener listener, CharSequence s, int start, int before, int count) {
    }
}
