// Stand-in for Tencent Mars xlog (com.tencent.mars:mars-xlog, native, not served): only the members
// the project calls. The real appender writes compressed binary logs through native code; here each
// line is appended as plain text to <logDir>/<namePrefix>_<yyyyMMdd>.xlog, and echoed to logcat
// while the console log is open.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    private static volatile int level = LEVEL_NONE;
    private static volatile String logDir;
    private static volatile String namePrefix;
    private static volatile boolean consoleLogOpen;

    /**
     * Mode, cacheDir, cacheDays and pubKey are ignored in this stub, so each line goes at once and
     * unencrypted straight to logDir, unlike Mars xlog, which uses them.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays, String pubKey) {
        Xlog.level = level;
        Xlog.logDir = logDir;
        Xlog.namePrefix = namePrefix;
        new File(logDir).mkdirs();
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    /**
     * Empty in this stub: unlike Mars xlog, no log file is split at this size.
     */
    public static void setMaxFileSize(long size) {
    }

    public static void logWrite2(int level, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        if (level < Xlog.level || logDir == null) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (Xlog.class) {
            try (Writer w = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true)) {
                w.write("[" + level + "][" + time + "][" + tag + "][" + filename + ", " + funcname + ", " + line + "] " + log + "\n");
            } catch (IOException e) {
                android.util.Log.e("Xlog", "write failed", e);
            }
        }
        if (consoleLogOpen) {
            android.util.Log.println(android.util.Log.DEBUG, tag, log);
        }
    }

    @Override
    public void appenderClose() {
        logDir = null;
    }
}
