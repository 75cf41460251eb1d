/*
 * Downloads a URL to a local file on an AsyncTask background thread, then accepts the file only if
 * its MD5 string equals the file name taken from the save path. Each downLoad call starts its own
 * task; doInBackground streams the response body to disk and records any failure in the task's
 * error field, and onPostExecute reads that field on the main thread to pick which listener
 * callback runs.
 */
package com.solvotix.common.component.util;

import android.os.AsyncTask;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownLoadManager {

    /**
     * 文件下载
     *
     * @param url  资源链接
     * @param path 文件保存路径
     */
    public static void downLoad(String url, String path, OnDownLoadListener listener) {
        // A new task is made per call because an AsyncTask instance can be executed only once; the
        // varargs arrive as url at index 0 and save path at index 1.
        DownLoadAsyncTask downLoadAsyncTask = new DownLoadAsyncTask(listener);
        downLoadAsyncTask.execute(url, path);
    }


    private static class DownLoadAsyncTask extends AsyncTask<String, Integer, String> {

        private OnDownLoadListener onDownLoadListener;

        /**
         * Set by doInBackground on any failure; onPostExecute checks this field, not the null
         * result, to choose onError.
         */
        private Throwable error;

        public DownLoadAsyncTask(OnDownLoadListener onDownLoadListener) {
            this.onDownLoadListener = onDownLoadListener;
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10 * 1000);
                connection.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int len;
                // The file is opened only after getInputStream succeeds, so a connect or HTTP
                // error creates no new file; an existing file at the path is overwritten.
                outputStream = new FileOutputStream(new File(params[1]));
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
                return null;
            } finally {
                // Runs on both the success and failure paths, closing the output stream so the
                // file is fully written before the checksum below reads it.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                String fileMD5String = SecurityUtil.getFileMD5String(new File(params[1]));
                // Passes only when the digest string exactly equals the name FileUtils derives
                // from the path, so the saved name must carry the expected checksum.
                if (fileMD5String.equals(FileUtils.getFileName(params[1]))) {//验证文件的MD5是否文件一致
                    return params[1];
                }
                error = new IOException("文件MD5校验失败: " + params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                error = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String path) {
            super.onPostExecute(path);
            // With a null listener the outcome is dropped; both callbacks run on the main thread.
            if (onDownLoadListener != null) {
                if (error != null) {
                    onDownLoadListener.onError(error);
                } else {
                    onDownLoadListener.onCompleted(path);
                }
            }
        }

    }

    public interface OnDownLoadListener {
        void onCompleted(String filePath);

        void onError(Throwable throwable);
    }

}
