package com.solvotix.common.component.media.io;

import java.nio.ByteBuffer;

/**
 * Sink for video frames. Use the method matching the source's getBufferType: BYTE_BUFFER,
 * BYTE_ARRAY or TEXTURE. format takes a MediaIO.PixelFormat value, and texture frames use
 * TEXTURE_2D. consumeTextureFrame also takes the texture transform matrix. width and height are in
 * pixels.
 */
public interface IZegoVideoFrameConsumer {

    /**
     * @param pixbuf  video frame data.
     * @param width   video frame width in pixels.
     * @param height  video frame height in pixels.
     * @param format  video frame pixel format
     * @param rotation video frame rotation
     * @param timeStamp  video frame timestamp.
     */
    void consumeByteBufferFrame(ByteBuffer pixbuf, int width, int height, int format, int rotation, long timeStamp);

    /**
     * @param pixbuf  video frame data.
     * @param width   video frame width in pixels.
     * @param height  video frame height in pixels.
     * @param format  video frame pixel format
     * @param rotation video frame rotation
     * @param timeStamp  video frame timestamp.
     */
    void consumeByteArrayFrame(byte[] pixbuf, int width, int height, int format, int rotation, long timeStamp);

    /**
     * @param textureID  target texture id(2d).
     * @param width   video frame width in pixels.
     * @param height  video frame height in pixels.
     * @param format  video frame pixel format
     * @param rotation video frame rotation
     * @param timeStamp  video frame timestamp.
     * @param matrix  texture transform matrix
     */
    void consumeTextureFrame(int textureID, int width, int height, int format, int rotation, long timeStamp , float[] matrix);

}
