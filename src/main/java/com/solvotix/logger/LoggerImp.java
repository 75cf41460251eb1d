/*
 * Implements the logger over one directory. Writes go through a single-thread executor, deletions
 * run on RxJava's io scheduler, and lookups and printing run on the caller's thread. Writers and
 * deleters use different threads, so a removeLog or clearLog issued after writeLog has no ordering
 * against it.
 */
package com.solvotix.logger;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.FileUtils;
import com.solvotix.fxloglib.core.FxLog;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoggerImp implements ILogger {
    /**
     * One worker thread keeps appends in submission order, so entries to the same file do not
     * interleave.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private File logDirectory;

    public LoggerImp(String logPath) {
        logDirectory = new File(logPath);
        if (!logDirectory.exists()) {
            logDirectory.mkdirs();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void writeLog(String name, String info) {
        executorService.execute(new LogInfoRunnable(new File(logDirectory, name), info));
    }

    @Override
    public void removeLog(String name) {
        Observable.just(name).subscribeOn(Schedulers.io()).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) {
                File file = new File(logDirectory, s);
                // The boolean from FileUtils.delete is mapped, but the empty subscribe never reads
                // it.
                return FileUtils.delete(file);
            }
        }).subscribe();
    }

    @Override
    public void clearLog() {
        Observable.just(logDirectory).subscribeOn(Schedulers.io()).map(new Function<File, Boolean>() {
            @Override
            public Boolean apply(File file) {
                return FileUtils.deleteAllInDir(file);
            }
        }).subscribe();
    }

    @Override
    public File filterLog(LogFilter logFilter) {
        File[] logFiles = logDirectory.listFiles();
        // Returns the first file the filter accepts, in listFiles order. With a null filter or no
        // match, it returns the directory itself.
        for (File logFile : logFiles) {
            if (logFilter != null && logFilter.filter(logFile))
                return logFile;
        }
        return logDirectory;
    }

    @Override
    public File getLogFileByName(String name) {
        return new File(logDirectory, name);
    }

    @Override
    public void printLog(String tag,String logInfo) {
        FxLog.printLogD(tag,logInfo);
    }
}
