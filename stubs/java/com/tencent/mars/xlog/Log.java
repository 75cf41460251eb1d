// Stand-in for Tencent Mars xlog (com.tencent.mars:mars-xlog, native, not served): only the members
// the project calls.
package com.tencent.mars.xlog;

public class Log {
    public interface LogImp {
        void appenderClose();
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }
}
