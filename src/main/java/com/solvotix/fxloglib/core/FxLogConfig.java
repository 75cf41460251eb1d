/*
 * Holds the logging settings in one lazily created singleton that FxLog reads. Callers start with
 * with(context), which stores the application context and creates the instance, then chain the
 * log* setters, each of which writes into that instance and returns it. Most settings are consumed
 * once by FxLog's init, so they belong before the first log call. getLevelByString turns the level
 * strings FxLog uses into the numeric codes.
 */
package com.solvotix.fxloglib.core;

import android.content.Context;
import android.os.Environment;

import com.solvotix.fxloglib.config.UserInfoConfig;

/**
 * 日志框架配置类
 */
public class FxLogConfig {

    /**
     * Codes rise with severity, so thresholds compare with >=. LEVEL_NONE (6) is above every real
     * level, so using it as the immediate level stops all queuing.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;
    public static final int LEVEL_ALL = LEVEL_VERBOSE;
    public static final String LEVEL_VERBOSE_STR = "verbose";
    public static final String LEVEL_DEBUG_STR = "debug";
    public static final String LEVEL_INFO_STR = "info";
    public static final String LEVEL_WARNING_STR = "warn";
    public static final String LEVEL_ERROR_STR = "error";
    public static final String LEVEL_FATAL_STR = "fatal";
    /**
     * Evaluated when the class loads, so the default directory is fixed from the external storage
     * path at that moment.
     */
    public static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String logPath = SDCARD + "/fxlog/log";

    private static volatile FxLogConfig INSTANCE = null;
    private static Context mContext;
    private String mFxlogDirectory = logPath; //定义日志存放路径
    private String mNamePreFix = "fxlog";  //日志名字前缀
    private boolean isDebug;                //判断当前环境是否为debug环境
    private int cacheDay;                   //日志缓存天数
    /**
     * Compared against getLevelByString's result. The default LEVEL_ERROR means error and fatal
     * entries are queued.
     */
    private int mImmediatelyLevel = LEVEL_ERROR;  //立即上报的日志等级
    private int mMaxCacheImmediatelyLogCount = 500;  //立即上报日志最大缓存条数
    private boolean isOpenWriteDisk = true;  //是否将日志写到磁盘中
    /**
     * False by default, so until logIsLoadLib(true) nothing is written to disk, even though
     * isOpenWriteDisk defaults to true.
     */
    private boolean isLoadLibrary;           //是否加载xlog 库
    private String mUrl;                    //上传地址
    private String apptype = "1";
    /**
     * Zero by default, which makes init skip setting an xlog size limit.
     */
    private long maxFileSize;

    private FxLogConfig() {
    }

    /**
     * 单例双重锁定
     */
    static FxLogConfig getInstance() {
        // Double-checked locking; the volatile field keeps a thread from seeing a partly built
        // instance.
        if (INSTANCE == null) {
            synchronized (FxLogConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FxLogConfig();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 初始化
     */
    public static FxLogConfig with(Context context) {
        // Only the first context is kept, reduced to its application context. Later calls return
        // the same instance and ignore their argument, and a null first context throws.
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        getInstance();
        return INSTANCE;
    }

    String getApptype() {
        return apptype;
    }

    String getBaseUrl() {
        return mUrl;
    }

    int getCacheDay() {
        return cacheDay;
    }

    Context getContext() {
        return mContext;
    }

    String getFxlogDirectory() {
        return mFxlogDirectory;
    }

    int getImmediatelyLevel() {
        return mImmediatelyLevel;
    }

    boolean getIsDebug() {
        return isDebug;
    }

    boolean getIsLoadLib() {
        return isLoadLibrary;
    }

    boolean getIsOpenWriteDisk() {
        return isOpenWriteDisk;
    }

    /**
     * Works in two passes. The string switch maps a name to its code and leaves -1 for any unknown
     * name. The second switch returns known codes unchanged and -1 otherwise, e.g. "warn" gives 3.
     * A null argument throws NullPointerException from the string switch.
     */
    int getLevelByString(String levelString) {
        int code = -1;
        switch (levelString) {
            case LEVEL_VERBOSE_STR:
                code = LEVEL_VERBOSE;
                break;
            case LEVEL_DEBUG_STR:
                code = LEVEL_DEBUG;
                break;
            case LEVEL_WARNING_STR:
                code = LEVEL_WARNING;
                break;
            case LEVEL_ERROR_STR:
                code = LEVEL_ERROR;
                break;
            case LEVEL_INFO_STR:
                code = LEVEL_INFO;
                break;
            case LEVEL_FATAL_STR:
                code = LEVEL_FATAL;
                break;
        }
        switch (code) {
            case LEVEL_VERBOSE:
                return LEVEL_VERBOSE;
            case LEVEL_DEBUG:
                return LEVEL_DEBUG;
            case LEVEL_INFO:
                return LEVEL_INFO;
            case LEVEL_WARNING:
                return LEVEL_WARNING;
            case LEVEL_ERROR:
                return LEVEL_ERROR;
            case LEVEL_FATAL:
                return LEVEL_FATAL;
            default:
                return -1;
        }
    }

    int getMaxCacheImmediatelyLogCount() {
        return mMaxCacheImmediatelyLogCount;
    }

    long getMaxFileSize() {
        return maxFileSize;
    }

    String getNamePreFix() {
        return mNamePreFix;
    }

    /**
     * 建造者模式设置相关日志属性
     */
    public FxLogConfig logApptype(String type) {
        // Writes through INSTANCE rather than this. Both are the same object, because the
        // constructor is private and only getInstance creates one.
        INSTANCE.apptype = type;
        return INSTANCE;
    }

    public FxLogConfig logCacheDay(int cacheDay) {
        INSTANCE.cacheDay = cacheDay;
        return INSTANCE;
    }

    public FxLogConfig logDirectory(String path) {
        INSTANCE.mFxlogDirectory = path;
        return INSTANCE;
    }

    public FxLogConfig logImmediatelyLevel(int level) {
        INSTANCE.mImmediatelyLevel = level;
        return INSTANCE;
    }

    public FxLogConfig logIsDebug(boolean isDebug) {
        INSTANCE.isDebug = isDebug;
        return INSTANCE;
    }

    public FxLogConfig logIsLoadLib(boolean isLoadLibrary) {
        INSTANCE.isLoadLibrary = isLoadLibrary;
        return INSTANCE;
    }

    public FxLogConfig logIsOpenWriteDisk(boolean isOpen) {
        INSTANCE.isOpenWriteDisk = isOpen;
        return INSTANCE;
    }

    public FxLogConfig logMaxCacheImmediatelyLogCount(int count) {
        INSTANCE.mMaxCacheImmediatelyLogCount = count;
        return INSTANCE;
    }

    public FxLogConfig logMaxFileSize(int count) {
        // The int is widened to long, and init calls setMaxFileSize only when it is above zero.
        INSTANCE.maxFileSize = count;
        return INSTANCE;
    }

    public FxLogConfig logNamePreFix(String namePreFix) {
        INSTANCE.mNamePreFix = namePreFix;
        return INSTANCE;
    }

    public FxLogConfig logUpLoadBaseUrl(String url) {
        INSTANCE.mUrl = url;
        return INSTANCE;
    }

    public FxLogConfig logUserId(String userId) {
        // Stores the id in UserInfoConfig rather than here. toDiskString reads it for each record,
        // so it can change after init.
        UserInfoConfig.getInstance().updateUserId(userId);
        return INSTANCE;
    }
}
