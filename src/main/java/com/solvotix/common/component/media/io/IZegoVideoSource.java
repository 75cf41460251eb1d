package com.solvotix.common.component.media.io;

/**
 * Lifecycle of an external video source. onInitialize hands over the consumer, then onStart and
 * onStop may repeat, and onDispose ends use.
 */
public interface IZegoVideoSource {

	/**
	 * 初始化VideoSource
	 * 
	 * @param consumer
	 *            VideoFrame consumer
	 */
	boolean onInitialize(IZegoVideoFrameConsumer consumer);

	/**
	 * 开始采集
	 * 
	 * @return true：发出采集开始信号，false：未能发出采集开始信号
	 */
	boolean onStart();

	/**
	 * 停止采集
	 */
	void onStop();

	/**
	 * 销毁
	 */
	void onDispose();

	/**
	 * 从后台唤醒
	 */
	void onResume();

	/**
	 * 获取Buffer类型
	 * 
	 * @return MediaIO.BufferType
	 * @see MediaIO.BufferType
	 */
	int getBufferType();

}
