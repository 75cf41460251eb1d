package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.OSSClient. The endpoint the code names
 * (oss-cn-hangzhou.aliyuncs.com) is not called: objects are PUT to the stand-in server
 * (system property "oss.endpoint", else the stand-in server's URL) at /oss/<bucket>/<key> with
 * the STS security token, and the server serves them back at that URL.
 */
public class OSSClient {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "oss-upload");
        t.setDaemon(true);
        return t;
    });

    private final OSSCredentialProvider credentials;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.credentials = credentialProvider;
    }

    static String endpoint() throws ClientException {
        String e = System.getProperty("oss.endpoint");
        if (e != null) return e;
        try {
            Class<?> c = Class.forName("stubserver.StubServer", true, OSSClient.class.getClassLoader());
            Object s = c.getMethod("get").invoke(null);
            if (s != null) return (String) c.getMethod("url").invoke(s);
        } catch (ReflectiveOperationException ignored) {
            // fall back to the property
        }
        e = System.getProperty("stubserver.url");
        if (e == null) throw new ClientException("OSS stand-in: no stand-in server");
        return e;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] data = request.getUploadData();
        try {
            if (data == null) {
                try (InputStream in = new FileInputStream(request.getUploadFilePath())) {
                    data = readAll(in);
                }
            }
            HttpURLConnection c = (HttpURLConnection) new URL(endpoint() + "/oss/" + request.getBucketName() + "/"
                    + request.getObjectKey()).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setConnectTimeout(10_000);
            c.setReadTimeout(30_000);
            c.setRequestProperty("Content-Type", contentType(request.getObjectKey()));
            // Only the STS token is sent: no Authorization signature is made from the access key
            // and secret, as Aliyun's client does, so those two values are never read here.
            c.setRequestProperty("x-oss-security-token", credentials == null ? "" : credentials.getSecurityToken());
            try (OutputStream out = c.getOutputStream()) {
                out.write(data);
            }
            int status = c.getResponseCode();
            String requestId = c.getHeaderField("x-oss-request-id");
            if (status != 200) {
                InputStream err = c.getErrorStream();
                String raw = err == null ? "" : new String(readAll(err), "UTF-8");
                // The error code is only InvalidAccessKeyId or the generic Error, found by
                // substring and not by reading the Code element of the XML error body as Aliyun's
                // client does; the host id is fixed.
                throw new ServiceException(status, "OSS answered " + status, raw.contains("InvalidAccessKeyId")
                        ? "InvalidAccessKeyId" : "Error", requestId, "127.0.0.1", raw);
            }
            return new PutObjectResult(status, c.getHeaderField("ETag"), requestId);
        } catch (IOException e) {
            throw new ClientException("OSS upload failed: " + e, e);
        }
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
                                                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(POOL.submit(() -> {
            try {
                PutObjectResult r = putObject(request);
                if (callback != null) callback.onSuccess(request, r);
                return r;
            } catch (ClientException e) {
                if (callback != null) callback.onFailure(request, e, null);
                throw e;
            } catch (ServiceException e) {
                if (callback != null) callback.onFailure(request, null, e);
                throw e;
            }
        }));
    }

    private static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".gif")) return "image/gif";
        if (k.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }
}
