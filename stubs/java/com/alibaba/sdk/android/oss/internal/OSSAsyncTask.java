package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

/** Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.internal.OSSAsyncTask. */
public class OSSAsyncTask<T> {
    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }

    public boolean isCompleted() {
        return future.isDone();
    }

    /**
     * Failures come wrapped in ExecutionException here, unlike Aliyun's task, which throws the
     * ClientException or ServiceException itself.
     */
    public T getResult() throws Exception {
        return future.get();
    }

    public void waitUntilFinished() {
        try {
            future.get();
        } catch (Exception ignored) {
            // the callback has the outcome
        }
    }
}
