/*
 * Holds the error codes that ErrorInfo.show keeps quiet about, in one shared instance. init
 * replaces them from the remote config, and contains looks them up. Until init runs the set is
 * empty, so every error is shown.
 */
package com.solvotix.common.component.rxhttp;

import android.text.TextUtils;

import com.solvotix.common.component.util.JavaGlobalConfig;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Error codes that ErrorInfo.show() keeps quiet about (their callers handle them), read from the
 * remote config key "whiteErrorCode" (a comma-separated list).
 */
public class WhiteErrorCode {
    private static final WhiteErrorCode INSTANCE = new WhiteErrorCode();
    /**
     * A copy-on-write set, so contains may run on any thread while init rebuilds the codes.
     */
    private final Set<Integer> codes = new CopyOnWriteArraySet<>();

    public static WhiteErrorCode get() {
        return INSTANCE;
    }

    public void init() {
        // Cleared first, so calling init again drops codes that the config no longer lists.
        codes.clear();
        String config = JavaGlobalConfig.getInstance().getConfig("whiteErrorCode", "");
        if (TextUtils.isEmpty(config)) {
            return;
        }
        for (String code : config.split(",")) {
            try {
                // Example: "1001, 1002,x" gives {1001, 1002}; spaces are trimmed, and entries that
                // are not integers are skipped.
                codes.add(Integer.parseInt(code.trim()));
            } catch (NumberFormatException ignored) {
                // not a code
            }
        }
    }

    public boolean contains(int code) {
        return codes.contains(code);
    }
}
