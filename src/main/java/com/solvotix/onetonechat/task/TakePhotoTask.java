/*
 * Takes periodic snapshots during a video chat: a server-provided interval drives a one-second
 * timer, and on each due tick the next frame passed to captureFrame is turned into a JPEG and
 * uploaded. start calls fetchUnitTime, whose response (or its error, through onConfigError) sets
 * unitTime and calls loopCapture; onUnitTimeChanged restarts the timer when its type matches the
 * last fetched one. The timer and the frame callback share only the volatile captureReady flag:
 * the timer sets it, and captureFrame clears it and hands the frame to a private HandlerThread. A
 * captureEnabled of 0 turns the whole task off, and stop ends the worker thread.
 */
package com.solvotix.onetonechat.task;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.LifecycleOwner;

import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.agora.AgoraRawDataManager;
import com.solvotix.common.component.agora.WorkerThread;
import com.solvotix.common.component.entity.Variable;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.OssUploadHelper;
import com.solvotix.echat.media.MediaPreprocess;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.onetonechat.core.entity.HttpTakePhotoUnitTime;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

public class TakePhotoTask {
    /**
     * Sent as "sid" with both the config request and the screenshot report.
     */
    long sessionId;
    private int unitTime;
    private int captureType;
    private LifecycleOwner lifecycleOwner;
    private int judgeInterval;
    /**
     * Starts at -1 so that the first tick makes it 0, a multiple of any unitTime, which allows a
     * frame right after the initial delay; loopCapture never resets it.
     */
    private long tickCount = -1;
    /**
     * Volatile because the timer thread sets it while the frame callback reads and clears it.
     */
    private volatile boolean captureReady;
    /**
     * 0 makes fetchUnitTime, captureFrame, setVideoDataCallback and onUnitTimeChanged do nothing.
     */
    private int captureEnabled;
    private Disposable timerDisposable;
    private Handler workHandler;

    public TakePhotoTask(LifecycleOwner lifecycleOwner, long sessionId, int unitTime) {
        this.lifecycleOwner = lifecycleOwner;
        this.sessionId = sessionId;
        this.unitTime = unitTime;
        //动态配置  视频抽帧
        captureEnabled = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1087", "0"));
        // judgeInterval is both the timer's initial delay and the lead time in seconds; parseInt
        // throws if either config value is not a number.
        judgeInterval = Integer.parseInt(JavaGlobalConfig.getInstance().getConfig("m1089", "5"));
        // Encoding and upload run on this thread, not on the thread that delivers frames; stop
        // quits its looper.
        HandlerThread handlerThread = new HandlerThread("takephoto");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * 抽帧
     * unitTime 为 0 时关闭抽帧；否则延迟 judgeInterval 秒后每秒计数一次，
     * 计数为 unitTime 的倍数时允许截取下一帧
     * */

    private void loopCapture() {
        // Cancels any earlier timer so that only one is counting at a time.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (unitTime == 0) {
            captureReady = false;
            Variable.videochatCapture.postValue(false);
        } else {
            Variable.videochatCapture.postValue(true);
            // Example with judgeInterval 5 and unitTime 10: the first tick comes after 5 seconds
            // and raises tickCount to 0, so a frame is allowed at once; ticks 10, 20 and so on
            // allow later frames, and ticks 5, 15 and so on post true five seconds before each.
            // RxLife ties the timer to lifecycleOwner.
            timerDisposable = Observable.interval(judgeInterval, 1, TimeUnit.SECONDS).as(com.rxjava.rxlife.RxLife.as(lifecycleOwner))
                    .subscribe(aLong -> {
                        tickCount++;
                        //间隔不小于 judgeInterval 时，提前 judgeInterval 秒开启视频帧采集
                        if (unitTime >= judgeInterval) {
                            if ((tickCount + judgeInterval) % unitTime == 0) {
                                Variable.videochatCapture.postValue(true);
                            }
                        }
                        // unitTime is nonzero in this branch; after a restart with a new interval,
                        // the count continues from the old ticks.
                        if (tickCount % unitTime == 0) { //入参unittime  当前倒计时，然后只余数是0时上截图
                            captureReady = true;
                        }
                        FxLog.printLogD("TakePhotoTask", "loopCapture interval:" + unitTime + "--isJudgeInterVal:"
                                + judgeInterval + "--timeCountDown:" + tickCount);
                    });
        }
    }

    /**
     * 抽帧回调数据
     *
     * @param data     I420
     */

    public void captureFrame(byte[] data, int width, int height, int rotation) {
        // Frames keep arriving, but only the first one after a due tick gets past this check, so
        // at most one frame is converted per interval.
        if (captureEnabled == 0 || unitTime == 0 || !captureReady) {
            return;
        }
        if (captureReady) {
            captureReady = false;
        }
        workHandler.post(() -> {
            FxLog.printLogD("TakePhotoTask", "startCapture");
            // The conversion runs later on the worker thread and reads the data array then; the
            // rotation passed is 360 minus the frame's rotation.
            Bitmap bitmap = MediaPreprocess.convertI420toBitmap(BaseApplication.getInstance(), data, width, height, 360 - rotation, 360, 640);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes at JPEG quality 80, then frees the bitmap because only the bytes are needed
            // from here on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            byte[] bitmapByte = baos.toByteArray();
            OssUploadHelper ossUploadHelper = new OssUploadHelper(lifecycleOwner);
            // The upload result goes to a PicUploadCallback that holds this task.
            ossUploadHelper.uploadFile(13, 1, bitmapByte, new PicUploadCallback(this)); //上传图片
            // Collection is switched off only when the interval is longer than judgeInterval, the
            // same case in which loopCapture switches it back on early; with 10 and 5 it goes off
            // here and comes on again at tick 15.
            if (unitTime > judgeInterval) {
                Variable.videochatCapture.postValue(false);
                FxLog.printLogD("TakePhotoTask", "videochatCapture false");
            }
        });
    }

    public void start() {
        //从服务端获取间隔时间
        fetchUnitTime(1);

    }

    /**
     * 抽帧：根据type请求不同类型的值
     */
    public void fetchUnitTime(int type) {
        if (captureEnabled == 0) {
            return;
        }
        captureType = type;
        // captureType is saved before the request so that onUnitTimeChanged can ignore updates for
        // other types; the request is bound to lifecycleOwner.
        RxHttp.postEncryptForm("/upload/getVideoScreenshotConfig").add("type", type).add("sid", sessionId)
                .asResponse(HttpTakePhotoUnitTime.class).as(com.rxjava.rxlife.RxLife.as(lifecycleOwner))
                .subscribe(httpTakePhotoUnitTime -> {
                    unitTime = httpTakePhotoUnitTime.getUnitTime();//服务端下发的间隔时间
                    loopCapture();//间隔抽帧上传图片与上传服务器
                }, new RxErrorDelegate(TakePhotoTask.this));
    }

    //销毁
    public void stop() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Drops conversions not yet run; after quit, later posts from captureFrame are not
        // processed.
        workHandler.removeCallbacksAndMessages(null);
        workHandler.getLooper().quit();
    }

    /**
     * On a failed config request, the timer still starts with whatever unitTime holds, the
     * constructor value if no response has come; 0 keeps capture off.
     */
    public void onConfigError(ErrorInfo error) throws Exception {
        loopCapture();
    }

    //帧数据回调
    public void setVideoDataCallback(AgoraRawDataManager.OnVideoDataCallBack callback) {
        if (captureEnabled == 0) {
            return;
        }
        // Frames reach captureFrame only if a callback is registered here, so nothing is
        // registered when the feature is off.
        WorkerThread.getInstance().setOnVideoDataCallBacks(callback);
    }

    public void onUnitTimeChanged(int type, int unitTime) {
        if (captureEnabled == 0) {
            return;
        }
        if (captureType == type) {
            //把服务端下发的值赋给unitTime
            this.unitTime = unitTime;
            loopCapture();
        }
    }


    /**
     * Reports the uploaded picture id for this session with a fixed type of 1; the response is not
     * observed and the request is not bound to a lifecycle.
     */
    void uploadScreenshot(String picId, long sessionId) {
        RxHttp.postEncryptForm("/upload/videoScreenshot")
                .add("picId", picId)
                .add("type", 1)
                .add("sid", sessionId)
                .asString()
                .subscribe();
    }

}
