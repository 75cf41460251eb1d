/*
 * Static wrappers over native routines in the media-preprocess library. They convert RGBA and I420
 * frames to NV21, and crop, scale, rotate, mirror or merge two NV21 buffers. The library loads
 * when the class is first initialized. The bitmap path converts I420 to NV21 natively, optionally
 * crops, scales and rotates it, and then hands the NV21 bytes to one lazily created YuvUtil that
 * all callers share.
 */
package com.solvotix.echat.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图像处理工具类
 */

public class MediaPreprocess {

    private static final String TAG = "MediaPreprocess";
    static {
        // If the library cannot be loaded, class initialization fails with UnsatisfiedLinkError
        // and none of these methods can be used.
        System.loadLibrary("media-preprocess");
    }

    /**
     * Nv21 process native declaration
     * @param srcImg input data
     * @param srcStride input stride
     * @param srcHeight input height
     * @param outImg output data
     * @param dstStride output stride
     * @param dstHeight output height
     * @param rotation out Rotation angle
     */
    private static native void convertRgbaToNv21Jni(int[] srcImg, int srcStride, int srcHeight,
                                                    byte[] outImg, int dstStride, int dstHeight,
                                                    int rotation);

    private static native void convertI420ToNv21Jni(byte[] i420, int stride, int height, byte[] outNv21);

    private static native void cropScaleRotateNv21BufferJni(byte[] srcData, int srcStride, int srcHeight,
                                                            int rotation, byte[] outData, int outStride,
                                                            int outHeight);
    private static native void mirrorNv21BufferJni(byte[] srcData, int strideMode, int height,
                                                   int mirrorMode, byte[] outData);
    private static native void mergePKNv21BufferJni(byte[] srcData, int srcStrideA,
                                                    int srcHeightA, int paddingA, byte[] inBufferB,
                                                    int srcStrideB, int srcHeightB, int paddingB,
                                                    byte[] outData, int outStride, int outHeight,
                                                    int outPadding, float ratio, int orientation);

    /* convert argb to nv21 format */
    public static void convertRgbaToNv21(int[] in, int strideIn, int height, byte[] out) {
        // A null input or output returns quietly, leaving out unchanged.
        if (null == in || null == out) {
            return;
        }
        // Reuses the input stride and height for the output with rotation 0, so out must be sized
        // for the same dimensions.
        convertRgbaToNv21Jni(in, strideIn, height, out, strideIn, height, 0);
    }

    public static void convertRgbaToNv21(int[] in, int strideIn, int heightIn, byte[] out,
                                         int outStride, int outHeight) {
        if (null == in || null == out) {
            return;
        }
        // Same conversion with separate output dimensions and rotation fixed at 0.
        convertRgbaToNv21Jni(in, strideIn, heightIn, out, outStride, outHeight, 0);
    }

    public static void convertRgbaToNv21(int[] in, int strideIn, int heightIn, byte[] out,
                                         int outStride, int outHeight, int rot) {
        if (null == in || null == out) {
            return;
        }
        convertRgbaToNv21Jni(in, strideIn, heightIn, out, outStride, outHeight, rot);
    }

    public static void cropScaleRotateNv21Buffer(byte[] srcData, int srcStride, int srcHeight,
                                                 int rotation, byte[] outData, int outStride,
                                                 int outHeight) {
        // Unlike the RGBA converters, this passes arguments straight to native code with no null
        // checks.
        cropScaleRotateNv21BufferJni(srcData, srcStride, srcHeight, rotation, outData, outStride,
                outHeight);
    }

    public static void mergePKNv21Buffer(byte[] srcA, int srcStrideA, int srcHeightA, int paddingA,
                                         byte[] srcB, int srcStrideB, int srcHeightB, int paddingB,
                                         byte[] out, int outStride, int outHeight, int outPadding,
                                         float ratio, int orientation) {
        mergePKNv21BufferJni(srcA, srcStrideA, srcHeightA, paddingA, srcB, srcStrideB, srcHeightB,
                paddingB, out, outStride, outHeight, outPadding, ratio, orientation);
    }

    public static Bitmap convertI420toBitmap(Context context, byte[] in, int strideIn,
                                             int height) {
        // Runs before the argument checks, so even a rejected call creates the shared YuvUtil.
        initYuvUtil(context);
        // Only negative sizes are rejected. A stride or height of 0 passes here, and YuvUtil then
        // returns null for the zero size.
        if (mYuvUtil == null || in == null || strideIn < 0 || height < 0) {
            return null;
        }
        // An NV21 frame holds a full Y plane plus half as many interleaved V/U bytes; stride 640
        // and height 480 give 640*480*3/2 = 460800 bytes.
        byte[] ib = new byte[strideIn * height * 3 / 2];
        convertI420ToNv21Jni(in, strideIn, height, ib);
        // The stride is used as the bitmap width, so any padding columns in the stride show up in
        // the bitmap.
        return mYuvUtil.convertNv21toBitmap(ib, strideIn, height);
    }

    public static Bitmap convertI420toBitmap(Context context, byte[] in, int strideIn, int height,
                                             int rotation, int strideOut, int outHeight) {
        initYuvUtil(context);
        if (mYuvUtil == null || in == null || strideIn < 0 || height < 0
                || strideOut < 0 || outHeight< 0) {
            return null;
        }
        byte[] ib = new byte[strideIn * height * 3 / 2];
        convertI420ToNv21Jni(in, strideIn, height, ib);
        // The output buffer is sized from the output stride and height, and that same stride
        // becomes the bitmap width.
        byte[] ob = new byte[strideOut * outHeight * 3 / 2];
        cropScaleRotateNv21BufferJni(ib, strideIn, height, rotation, ob, strideOut, outHeight);
        return mYuvUtil.convertNv21toBitmap(ob, strideOut, outHeight);
    }

    private static void initYuvUtil(Context context) {
        // Only the first call's Context is used. Contexts passed later are ignored once the
        // instance exists.
        if (mYuvUtil == null) {
            mYuvUtil = new YuvUtil(context);
        }
    }

    public static void mirrorNv21Buffer(byte[] inNv21, int strideIn, int heightIn, int mirrorMode,
                                        byte[] outNv21) {
        // Passed straight to native code with no null or size checks.
        mirrorNv21BufferJni(inNv21, strideIn, heightIn, mirrorMode, outNv21);
    }

    /**
     * A single shared instance, created on the first bitmap conversion and reused by every later
     * one.
     */
    private static YuvUtil mYuvUtil;
}
