/*
 * Abstract contract for an external video capture used in PK: implementations receive a display
 * view, start and stop PK, take raw video frames with stride and timestamp, a background image, a
 * resolution, camera switches and a remote mirror flag.
 */
package com.solvotix.common.component.media.capture;

import android.view.View;

public abstract class ExternalVideoCapture {

    public abstract void setView(View view);

    /**
     * 暂停PK
     */
    public abstract void stopPK();

    /**
     * 开始PK
     */
    public abstract void startPK();

    /**
     * 设置分辨率
     */
    public abstract void setResolution(int width,int height);

    /**
     * 传入视频帧数据
     */
    public abstract void inputPKVideoFrame(byte[] vb, int length, int stride
            ,int width , int height ,long timestamp);

    /**
     * 设置背景
     */
    public abstract void setPKBackgroundImage(int[] img ,int width , int height);

    /**
     * 切换摄像头
     */
    public abstract void switchCamera();

    /**
     * 设置远端视频流镜像状态
     */
    public abstract void setRemoteVideoMirrorMode(boolean enable);




}
