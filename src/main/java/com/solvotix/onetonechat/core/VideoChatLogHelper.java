/*
 * Appends each call step to a log keyed by session id. On upload it pushes that whole log to FxLog
 * under the tag "videochat" and then deletes it. saveLog and uploadLog share one lazily built
 * Logger.
 */
package com.solvotix.onetonechat.core;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.logger.Logger;
import com.solvotix.logger.VideoChatLogInfo;

import java.io.File;

/**
 * Keeps the steps of each call in a file named by its session id, and hands the file to FxLog
 * (which uploads the app's logs) when the call ends.
 */
public class VideoChatLogHelper {
    private static Logger logger;

    /**
     * The method is synchronized so concurrent first calls still build a single Logger over
     * "videochat_log" in the app's files dir.
     */
    private static synchronized Logger logger() {
        if (logger == null) {
            logger = new Logger(Utils.getApp().getFilesDir() + File.separator + "videochat_log");
        }
        return logger;
    }

    public static void saveLog(VideoChatLogInfo info) {
        // The key is the session id as text, e.g. 123 becomes "123", and uploadLog must receive
        // that same text to find the file.
        logger().writeLog(String.valueOf(info.getSessionID()), info.toString());
    }

    public static void uploadLog(String sessionId) {
        File file = logger().getLogFileByName(sessionId);
        // A session with no saved log is skipped. Removing the log after sending it keeps a second
        // upload from sending it twice.
        if (file.isFile()) {
            FxLog.logI("videochat", FileIOUtils.readFile2String(file));
            logger().removeLog(sessionId);
        }
    }
}
