/*
 * Static logging front end: logD/V/I/W/E/F capture the caller's stack into an ImmediatelyLogBean.
 * The entry is queued for upload when its level reaches the configured threshold, and it is
 * written through the Mars xlog native library when loading is enabled. The first log call runs
 * init, which reads FxLogConfig once, opens xlog, initializes AppConfig and starts
 * ImmediatelyLogManager, so FxLogConfig.with and its setters must run before any logging. close
 * undoes this and lets the next log call initialize again. The printLog family prints to logcat
 * only in debug mode and never touches xlog or the upload queue.
 */
package com.solvotix.fxloglib.core;

import com.solvotix.fxloglib.bean.ImmediatelyLogBean;
import com.solvotix.fxloglib.config.AppConfig;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

/**
 * desc: 日志工具类
 */
public class FxLog {

    /**
     * Volatile, so close's reset is seen by later callers. init tests it inside its lock, so setup
     * runs once between closes.
     */
    private volatile static boolean isInit = false;

    //检查当前日志输出等级是否需要立即上传
    private static boolean checkIsImmediatelyLevel(String levelString) {
        // Unknown level strings map to -1 and stay below any threshold of zero or more. With the
        // default threshold LEVEL_ERROR, "error" (4) and "fatal" (5) pass, while "warn" (3) does
        // not.
        return FxLogConfig.getInstance().getLevelByString(levelString) >= FxLogConfig.getInstance().getImmediatelyLevel();
    }

    /**
     * desc:关闭xlog
     */
    public static void close() {
        if (FxLogConfig.getInstance().getIsLoadLib()) {
            Log.appenderClose();
        }
        ImmediatelyLogManager.getInstance().stopCollectLog();
        // Cleared last, so the next log call reruns init and rereads the config.
        isInit = false;
    }

    //xlog初始化
    private static synchronized void init() {
        if (!isInit) {
            isInit = true;
            // Directory, prefix, cache days and size limit are read only here. Changing them after
            // the first log call has no effect until close and a new init.
            String fxlogDirectory = FxLogConfig.getInstance().getFxlogDirectory();
            String namePreFix = FxLogConfig.getInstance().getNamePreFix();
            int cacheDay = FxLogConfig.getInstance().getCacheDay();
            long maxFileSize = FxLogConfig.getInstance().getMaxFileSize();
            boolean isLoadLib = FxLogConfig.getInstance().getIsLoadLib();
            //第三个参数为xlog内部存储的缓存路径
            String cacheDirectory = FxLogConfig.getInstance().getContext().getFilesDir() + "/fxlog";
            // Debug mode opens xlog at debug level with console echo, and other modes open it at
            // info level without console output. With isLoadLib false, neither branch touches the
            // native library, and only AppConfig and the upload manager are set up.
            if (FxLogConfig.getInstance().getIsDebug()) {
                if (isLoadLib) {
                    System.loadLibrary("c++_shared");
                    System.loadLibrary("marsxlog");

                    /**
                     * appenderOpen(logLevel, mode, cacheDir, logDir, nameprefix, cacheDay, pubkey)
                     * 异步写入,不加密
                     */
                    Xlog.appenderOpen(Xlog.LEVEL_DEBUG, Xlog.AppednerModeAsync, cacheDirectory, fxlogDirectory, namePreFix, cacheDay, "");
                    Xlog.setConsoleLogOpen(true);
                    // Zero, the config default, skips the call and leaves xlog's setting as it is.
                    if (maxFileSize > 0) {
                        Xlog.setMaxFileSize(maxFileSize);
                    }
                    Log.setLogImp(new Xlog());
                }

            } else {
                if (isLoadLib) {
                    System.loadLibrary("c++_shared");
                    System.loadLibrary("marsxlog");
                    Xlog.appenderOpen(Xlog.LEVEL_INFO, Xlog.AppednerModeAsync, cacheDirectory, fxlogDirectory, namePreFix, cacheDay, "");
                    Xlog.setConsoleLogOpen(false);
                    if (maxFileSize > 0) {
                        Xlog.setMaxFileSize(maxFileSize);
                    }
                    Log.setLogImp(new Xlog());
                }

            }
            AppConfig.getInstance().init(FxLogConfig.getInstance().getContext(), FxLogConfig.getInstance().getApptype());
            ImmediatelyLogManager.getInstance().startCollectLog();
        }
    }

    //日志输出实现方法
    private static void log(String tag, String level, String info, String except) {
        // Runs on every call; after the first, it only takes the lock and finds isInit set.
        init();
        //日志封装到 ImmediatelyLogBean 中
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        StringBuilder buffer = new StringBuilder();
        ImmediatelyLogBean logBean = new ImmediatelyLogBean();
        //4 代表调用FxLog.logX 方法在当前调用栈中开始的位置
        for (int i = 4; i < elements.length; i++) {
            StackTraceElement element = elements[i];
            buffer.append(element.toString()).append(" ");
            if (i == 4) {
                logBean.setFile_name(element.getFileName());
                logBean.setClass_name(element.getClassName());
                logBean.setMethod_name(element.getMethodName());
                logBean.setLine(element.getLineNumber());
                logBean.setExceptionName(except);
            }
        }
        logBean.setTag(tag);
        logBean.setLevel(level);
        logBean.setInfo(info);
        logBean.setStackTraceDetail(buffer.toString());

        //检查是否需要立即上报
        if (checkIsImmediatelyLevel(level)) {
            ImmediatelyLogManager.getInstance().produceLog(logBean.toString());
        }

        //写入xlog 中
        if (FxLogConfig.getInstance().getIsLoadLib()) {
            if (FxLogConfig.getInstance().getIsOpenWriteDisk()) {
                // The numeric level and the call site's file, method and line go as separate
                // arguments, with the full disk JSON as the message.
                Xlog.logWrite2(FxLogConfig.getInstance().getLevelByString(level), tag, logBean.getFile_name(), logBean.getMethod_name(), logBean.getLine(), 0, 0, 0, logBean.toDiskString());
            }
        }
    }

    public static void logD(String tag, String info) {
        // Non-error levels pass a fixed exception name meaning none, so exceptionName is never
        // null for them.
        log(tag, FxLogConfig.LEVEL_DEBUG_STR, info, "无异常");
    }

    public static void logV(String tag, String info) {
        log(tag, FxLogConfig.LEVEL_VERBOSE_STR, info, "无异常");
    }

    public static void logI(String tag, String info) {
        log(tag, FxLogConfig.LEVEL_INFO_STR, info, "无异常");
    }

    public static void logW(String tag, String info) {
        log(tag, FxLogConfig.LEVEL_WARNING_STR, info, "无异常");
    }

    /**
     * The exception name comes before the message text in the argument order.
     */
    public static void logE(String tag, String exception, String exInfo) {
        log(tag, FxLogConfig.LEVEL_ERROR_STR, exInfo, exception);
    }

    public static void logF(String tag, String exception, String exInfo) {
        log(tag, FxLogConfig.LEVEL_FATAL_STR, exInfo, exception);
    }


    private static void printLog(boolean printStackInfo, int type, String tag, String info) {

        if (FxLogConfig.getInstance().getIsDebug()) {
            if (printStackInfo) {
                StringBuilder buffer = new StringBuilder();
                StackTraceElement[] elements = Thread.currentThread().getStackTrace();
                // Index 4 matches log's offset because printLog also sits under one printLogX
                // wrapper. These frames are newline-separated and appended after the message.
                for (int i = 4; i < elements.length; i++) {
                    StackTraceElement element = elements[i];
                    buffer.append(element.toString()).append("\n");
                }
                info = info + "\n" + buffer.toString();
            }
            // There is no case for fatal or other codes, so such a type prints nothing. The
            // wrappers pass only the five handled levels.
            switch (type) {
                case FxLogConfig.LEVEL_DEBUG:
                    android.util.Log.d(tag, info);
                    break;
                case FxLogConfig.LEVEL_VERBOSE:
                    android.util.Log.v(tag, info);
                    break;
                case FxLogConfig.LEVEL_INFO:
                    android.util.Log.i(tag, info);
                    break;
                case FxLogConfig.LEVEL_WARNING:
                    android.util.Log.w(tag, info);
                    break;
                case FxLogConfig.LEVEL_ERROR:
                    android.util.Log.e(tag, info);
                    break;
            }
        }

    }

    public static void printLogD(String tag, String info) {
        printLog(false, FxLogConfig.LEVEL_DEBUG, tag, info);
    }

    public static void printLogV(String tag, String info) {
        printLog(false, FxLogConfig.LEVEL_VERBOSE, tag, info);
    }

    public static void printLogI(String tag, String info) {
        printLog(false, FxLogConfig.LEVEL_INFO, tag, info);
    }

    public static void printLogW(String tag, String info) {
        printLog(false, FxLogConfig.LEVEL_WARNING, tag, info);
    }

    public static void printLogE(String tag, String info) {
        printLog(false, FxLogConfig.LEVEL_ERROR, tag, info);
    }

    public static void printLogD(boolean printStackInfo, String tag, String info) {
        printLog(printStackInfo, FxLogConfig.LEVEL_DEBUG, tag, info);
    }

    public static void printLogV(boolean printStackInfo, String tag, String info) {
        printLog(printStackInfo, FxLogConfig.LEVEL_VERBOSE, tag, info);
    }

    public static void printLogI(boolean printStackInfo, String tag, String info) {
        printLog(printStackInfo, FxLogConfig.LEVEL_INFO, tag, info);
    }

    public static void printLogW(boolean printStackInfo, String tag, String info) {
        printLog(printStackInfo, FxLogConfig.LEVEL_WARNING, tag, info);
    }

    public static void printLogE(boolean printStackInfo, String tag, String info) {
        printLog(printStackInfo, FxLogConfig.LEVEL_ERROR, tag, info);
    }

}
