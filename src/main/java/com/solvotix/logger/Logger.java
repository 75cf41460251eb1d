/*
 * Forwards every ILogger call unchanged to a LoggerImp built from the given path, so constructing
 * it creates the log directory if it is missing. Callers can depend on this type while LoggerImp
 * does the threading and file work.
 */
package com.solvotix.logger;

import java.io.File;

public class Logger implements ILogger {
    private LoggerImp loggerImp;

    public Logger(String logPath) {
        this.loggerImp = new LoggerImp(logPath);
    }

    @Override
    public void writeLog(String name, String info) {
        loggerImp.writeLog(name, info);
    }

    @Override
    public void removeLog(String name) {
        loggerImp.removeLog(name);
    }

    @Override
    public void clearLog() {
        loggerImp.clearLog();
    }

    @Override
    public File filterLog(LogFilter logFilter) {
        return loggerImp.filterLog(logFilter);
    }

    @Override
    public File getLogFileByName(String name) {
        return loggerImp.getLogFileByName(name);
    }

    @Override
    public void printLog(String tag,String logInfo) {
        loggerImp.printLog(tag,logInfo);
    }
}
