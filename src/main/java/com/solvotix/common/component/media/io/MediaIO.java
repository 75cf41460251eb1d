/*
 * Integer codes shared by the media I/O interfaces: PixelFormat describes frame layout, and
 * BufferType says which consumer path a video source's getBufferType selects.
 */
package com.solvotix.common.component.media.io;

public final class MediaIO {

    /**
     * 像素格式
     */
    public static final class PixelFormat {
        public static final int TEXTURE_2D = 10;

        public static final int I420 = 1;
        public static final int NV21 = 3;
        public static final int RGBA = 4;

    }

    /**
     * Buffer Type.
     */
    public static final class BufferType {
        public static final int BYTE_BUFFER = 1;
        public static final int BYTE_ARRAY = 2;
        public static final int TEXTURE = 3;
    }

}
