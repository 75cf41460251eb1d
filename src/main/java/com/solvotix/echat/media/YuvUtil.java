/*
 * Converts NV21 frames to ARGB_8888 pixels with RenderScript's YUV-to-RGB intrinsic. The
 * RenderScript context and intrinsic are created once in the constructor. Each conversion copies
 * the NV21 bytes into a one-dimensional byte allocation and runs the intrinsic into a
 * width-by-height RGBA allocation. It then copies the result into a bitmap.
 * convertNv21toBitmapSlow instead round-trips through a JPEG using YuvImage and BitmapFactory.
 */
package com.solvotix.echat.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

@TargetApi(17)
public class YuvUtil {
    private RenderScript mRender;
    private ScriptIntrinsicYuvToRGB mYuvToRGB;
    private Allocation mInput;
    private Allocation mOutput;
    private Type.Builder mYuvType;
    private Type.Builder mRgbaType;
    private int mWidth = 0;
    private int mHeight = 0;
    private Bitmap mBitmapForConvert;

    public YuvUtil(Context context) {
        mRender = RenderScript.create(context);
        mYuvToRGB = ScriptIntrinsicYuvToRGB.create(mRender, Element.U8_4(mRender));
    }

    private void releaseRenderScript() {
        if (mRender != null) {
            mRender.destroy();
        }
        if (mYuvToRGB != null) {
            mYuvToRGB.destroy();
        }
    }

    /* convert nv21 to bitmap */
    public Bitmap convertNv21toBitmap(byte[] yuv, int width, int height) {
        if (yuv == null || width <= 0 || height <= 0) {
            return null;
        }

        // The input allocation is sized by yuv.length and the output by width and height, so the
        // NV21 array must match the given dimensions.
        if (mWidth <= 0 || mHeight <= 0 || mWidth != width || mHeight != height) {
            mYuvType = new Type.Builder(mRender, Element.U8(mRender)).setX(yuv.length);
            mInput = Allocation.createTyped(mRender, mYuvType.create(), Allocation.USAGE_SCRIPT);

            mRgbaType = new Type.Builder(mRender, Element.RGBA_8888(mRender)).setX(width).setY(height);
            mOutput = Allocation.createTyped(mRender, mRgbaType.create(), Allocation.USAGE_SCRIPT);
        }

        mInput.copyFrom(yuv);
        mYuvToRGB.setInput(mInput);
        mYuvToRGB.forEach(mOutput);
        // A new bitmap is made on each call, so the caller owns the result.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mOutput.copyTo(bitmap);
        return bitmap;
    }

    /**
     * Does not check its arguments. It encodes a JPEG at quality 100 and decodes it again, which
     * costs more and is lossy compared with the RenderScript path.
     */
    public Bitmap convertNv21toBitmapSlow(byte[] yuv, int width, int height) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        YuvImage yuvImage = new YuvImage(yuv, ImageFormat.NV21, width, height, null);
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, output);
        byte[] rawImage = output.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
        return bitmap;
    }

    public void convertNv21toRgba(byte[] yuv, int width, int height, ByteBuffer buffer) {
        if (yuv == null || width <= 0 || height <= 0 || buffer == null) {
            return;
        }
        // The scratch bitmap is kept across calls and recreated only when the width or height
        // changes.
        if (mBitmapForConvert == null || mBitmapForConvert.getWidth() != width
                || mBitmapForConvert.getHeight() != height) {
            mBitmapForConvert = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        if (mWidth <= 0 || mHeight <= 0 || mWidth != width || mHeight != height) {
            mYuvType = new Type.Builder(mRender, Element.U8(mRender)).setX(yuv.length);
            mInput = Allocation.createTyped(mRender, mYuvType.create(), Allocation.USAGE_SCRIPT);

            mRgbaType = new Type.Builder(mRender, Element.RGBA_8888(mRender)).setX(width).setY(height);
            mOutput = Allocation.createTyped(mRender, mRgbaType.create(), Allocation.USAGE_SCRIPT);
        }

        mInput.copyFrom(yuv);
        mYuvToRGB.setInput(mInput);

        mYuvToRGB.forEach(mOutput);
        mOutput.copyTo(mBitmapForConvert);
        // Writes width*height*4 bytes at the buffer's current position; 640x480 needs 1228800
        // bytes remaining, or the copy throws.
        mBitmapForConvert.copyPixelsToBuffer(buffer);
    }
}
