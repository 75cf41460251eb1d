/*
 * Appends one log entry to one file when run, creating the file first if it is absent. LoggerImp
 * runs it on its single-thread executor. Errors are printed, not thrown.
 */
package com.solvotix.logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LogInfoRunnable implements Runnable {
    private File logFile;
    private String log;

    public LogInfoRunnable(File logFile, String log) {
        this.logFile = logFile;
        this.log = log;
    }

    @Override
    public void run() {
        RandomAccessFile aFile = null;
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            aFile = new RandomAccessFile(logFile, "rw");
            // Seeking to the end turns the write into an append. The CRLF separator is added only
            // when the file already has content, so the first entry has no leading line break.
            aFile.seek(aFile.length());
            if (aFile.length() > 0) {
                aFile.write(("\r\n" + log).getBytes());
            } else {
                aFile.write(log.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (aFile != null) {
                try {
                    aFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
