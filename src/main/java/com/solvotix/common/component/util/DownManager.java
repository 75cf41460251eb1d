/*
 * Downloads an APK through the system DownloadManager into an "apk" folder under the app cache,
 * then checks and installs it when the completion broadcast arrives. startDownload deletes a
 * leftover file of the same name, registers the receiver on the application context and enqueues
 * the request. setDownloadFilePath stores the target in apkFile, which the receiver hashes later.
 * setCheckCode must be called before the download finishes, because the receiver compares the
 * file's MD5 with checkCode.
 */
package com.solvotix.common.component.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;

import java.io.File;

public class DownManager {

    private final static String APK = "apk";

    /**
     * Written by setDownloadFilePath and hashed by the receiver, so a second startDownload on the
     * same instance changes the file the receiver checks.
     */
    private File apkFile;
    private String checkCode;

    /**
     * Matches on the action alone, so any completed system download triggers it. The
     * case-insensitive compare lets an upper-case hex check code match. On a mismatch it logs,
     * shows a long toast and returns before both the install and the unregister call.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                String md5 = EncryptUtils.encryptMD5File2String(apkFile);

                if (!md5.equalsIgnoreCase(checkCode)) {
                    FxLog.logE("install", "MD5 Exception", "md5=" + md5 + " checkCode=" + checkCode);
                    ToastUtils.showLong("文件签名校验失败,请检查文件是否下载完成");
                    return;
                }
                // 下载完成,开始安装
                AppUtils.installApp(apkFile);
                Utils.getApp().unregisterReceiver(this);
            }
        }
    };

    /**
     * 检查apk更新下载目录文件是否存在
     *
     * @param saveName 下载文件的名字
     */
    private void checkFile(String saveName) {
        // Creates the apk folder so the destination chosen in setDownloadFilePath has a parent,
        // then deletes a previous file of the same name so the hash is taken over the new
        // download.
        File file = getCacheFileByType(Utils.getApp(), APK);
        file.mkdirs();
        File apkFile = new File(file, saveName);

        if (apkFile != null && apkFile.exists() && apkFile.isFile()) {
            apkFile.delete();
        }
    }

    /**
     * Uses the first external cache dir when external storage is mounted, and the internal cache
     * when it is not or that entry is null. For type "apk" the result is <cacheDir>/apk, and it is
     * not created here.
     */
    private static File getCacheFileByType(Context context, String type) {
        File appCacheDir = null;
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            appCacheDir = ContextCompat.getExternalCacheDirs(context)[0];
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        return new File(appCacheDir.getAbsolutePath() + File.separator + type);
    }


    private void setDownloadFilePath(DownloadManager.Request request, String saveName) {
        apkFile = new File(getCacheFileByType(Utils.getApp(), APK), saveName);
        request.setDestinationUri(Uri.fromFile(apkFile));
    }

    private void setNotification(DownloadManager.Request request, String title) {
        //通知栏
        request.setTitle(title);
        //通知栏显示下载进度
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * 开启下载
     *
     * @param saveName 下载文件的名字
     */
    public void startDownload(Activity context, String url, String title, String saveName) {

        // The receiver is registered before enqueue, so a completion broadcast sent after this
        // point reaches it.
        final String action = DownloadManager.ACTION_DOWNLOAD_COMPLETE;
        checkFile(saveName);
        IntentFilter intentFilter = new IntentFilter(action);
        Utils.getApp().registerReceiver(receiver, intentFilter);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);
        setNotification(request, title);
        setDownloadFilePath(request, saveName);
        request.setVisibleInDownloadsUi(true);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

    }
}
