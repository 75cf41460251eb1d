/*
 * Contract for loggers that append to, delete, find and filter named log files, and print tagged
 * lines.
 */
package com.solvotix.logger;

import java.io.File;

public interface ILogger {
    void writeLog(String name, String info);

    void removeLog(String name);

    void clearLog();

    File filterLog(LogFilter logFilter);

    File getLogFileByName(String name);

    void printLog(String tag,String logInfo);

    interface LogFilter{
        boolean filter(File logFile);
    }
}
