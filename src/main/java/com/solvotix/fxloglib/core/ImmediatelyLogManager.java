/*
 * Singleton buffer of log strings with one background worker. produceLog appends under the
 * instance lock, drops the oldest entries beyond the configured maximum, and schedules upload when
 * collection has started. upload takes the whole queue as one batch, posts it as a form field to
 * FxLogConfig's base URL, and on failure puts it back ahead of newer logs. Before startCollectLog
 * logs only accumulate; stopCollectLog lets already submitted tasks finish and drops the executor.
 */
package com.solvotix.fxloglib.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The upload half of FxLog: logs at or above the immediate level are queued (at most
 * the configured count, oldest dropped) and posted, one batch at a time, to the upload URL.
 */
public class ImmediatelyLogManager {

    private static final ImmediatelyLogManager INSTANCE = new ImmediatelyLogManager();

    private final List<String> queue = new ArrayList<>();
    private final OkHttpClient client = new OkHttpClient();
    private ExecutorService worker;

    public static ImmediatelyLogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startCollectLog() {
        if (worker == null) {
            // A single thread, so uploads never overlap and batches go out in order.
            worker = Executors.newSingleThreadExecutor();
        }
    }

    public synchronized void stopCollectLog() {
        if (worker != null) {
            worker.shutdown();
            worker = null;
        }
    }

    public void produceLog(String log) {
        synchronized (this) {
            int max = FxLogConfig.getInstance().getMaxCacheImmediatelyLogCount();
            // A max of 0 or less turns trimming off; with max 3 and three queued, the oldest is
            // removed before the fourth is added.
            while (max > 0 && queue.size() >= max) {
                queue.remove(0);
            }
            queue.add(log);
            if (worker != null) {
                // One task per log; a task that finds the queue already drained by an earlier one
                // returns at once.
                worker.execute(this::upload);
            }
        }
    }

    /** Posts what is queued as "logs" lines; on failure the batch is put back in front. */
    private void upload() {
        String url = FxLogConfig.getInstance().getBaseUrl();
        List<String> batch;
        synchronized (this) {
            if (TextUtils.isEmpty(url) || queue.isEmpty()) {
                return;
            }
            // Copied and cleared inside the lock, so logs produced during the network call form
            // the next batch.
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        Request request = new Request.Builder().url(url)
                .post(new FormBody.Builder().add("logs", TextUtils.join("\n", batch)).build())
                .build();
        // The call blocks the worker thread; try-with-resources closes the response.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return;
            }
        } catch (Exception ignored) {
            // kept for the next try
        }
        synchronized (this) {
            // Index 0 keeps the failed batch ahead of logs added meanwhile; nothing is
            // rescheduled, so it is retried with the next produced log.
            queue.addAll(0, batch);
        }
    }
}
