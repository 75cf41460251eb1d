/*
 * Converts camera NV21 frames to RGBA pixels, either as a new Bitmap or written into a caller's
 * ByteBuffer. The constructor builds one RenderScript context and YUV-to-RGB intrinsic, and the
 * two fast conversions share them and the input and output allocations held in fields. The slow
 * variant instead round-trips through an in-memory JPEG without RenderScript.
 */
package com.sensetime.senseme.effects.utils;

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
public class YuvUtils {

    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * Created once in the constructor; every Type and Allocation built below belongs to this
     * context.
     */
    private RenderScript mRender;
    private ScriptIntrinsicYuvToRGB mYuvToRGB;
    private Type.Builder mYuvType;
    private Type.Builder mRgbaType;
    private Allocation mInput;
    private Allocation mOutput;

    /**
     * Used only by convertNv21toRgba, and kept between calls while the frame size stays the same.
     */
    private Bitmap mBitmapForConvert;


    public YuvUtils(Context context) {
        mRender = RenderScript.create(context);
        // U8_4 makes the intrinsic write four bytes per pixel, matching the RGBA_8888 output
        // allocation.
        mYuvToRGB = ScriptIntrinsicYuvToRGB.create(mRender, Element.U8_4(mRender));
    }

    /**
     * 销毁renderscript
     */
    private void releaseRenderScript() {
        // Once these are destroyed, the conversions that use the intrinsic can no longer run on
        // this instance.
        if (mRender != null) {
            mRender.destroy();
        }

        if (mYuvToRGB != null) {
            mYuvToRGB.destroy();
        }
    }

    /**
     * 将NV21格式图像转化为Bitmap（先转化到RGBA，再转化到bitmap）<br/>
     * <br/>
     *
     * @param data   要转换的nv数据
     * @param width  nv图像width
     * @param height nv图像height
     * @return 成功  为 转换后的bitmap<br/>
     * 失败  为 null
     */
    public Bitmap convertNv21toBitmap(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0) {
            return null;
        }

        if (mWidth <= 0 || mHeight <= 0 || mWidth != width || mHeight != height) {
            // The input is a flat byte array sized from data.length, so data must hold the whole
            // NV21 frame, width*height*3/2 bytes (640x480 gives 460800).
            int yuvLength = data.length;
            mYuvType = new Type.Builder(mRender, Element.U8(mRender)).setX(yuvLength);
            mInput = Allocation.createTyped(mRender, mYuvType.create(), Allocation.USAGE_SCRIPT);
            mRgbaType = new Type.Builder(mRender, Element.RGBA_8888(mRender)).setX(width).setY(height);
            mOutput = Allocation.createTyped(mRender, mRgbaType.create(), Allocation.USAGE_SCRIPT);
        }

        mInput.copyFrom(data);
        mYuvToRGB.setInput(mInput);
        mYuvToRGB.forEach(mOutput);
        // The config is ARGB_8888 so its 4 bytes per pixel match the RGBA_8888 allocation that
        // copyTo reads from.
        Bitmap bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mOutput.copyTo(bmpout);

        return bmpout;
    }

    /**
     * 将NV21格式图像转化为Bitmap（先转化到jpeg，再转化到bitmap）<br/>
     *
     * @param data   要转换的nv数据
     * @param width  nv图像width
     * @param height nv图像height
     * @return 成功  为 转换后的bitmap<br/>
     * 失败  为 null
     */
    public Bitmap convertNv21toBitmapSlow(byte[] data, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage yuv = new YuvImage(data, ImageFormat.NV21, width, height, null);
        // Quality 100 still passes through lossy JPEG, so colours can differ slightly from the
        // RenderScript path.
        yuv.compressToJpeg(new Rect(0, 0, width, height), 100, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 将NV21格式图像转化为Rgba<br/>
     * <br/>
     *
     * @param data   要转换的nv数据
     * @param width  nv图像width
     * @param height nv图像height
     * @param buffer 接收转换后RGBA数据的buffer
     */
    public void convertNv21toRgba(byte[] data, int width, int height, ByteBuffer buffer) {
        if (data == null || width <= 0 || height <= 0 || buffer == null) {
            return;
        }
        // The bitmap is rebuilt only when the size changes, so same-size frames reuse it.
        if (mBitmapForConvert == null ||
                mBitmapForConvert.getWidth() != width ||
                mBitmapForConvert.getHeight() != height) {
            mBitmapForConvert = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        if (mWidth <= 0 || mHeight <= 0 || mWidth != width || mHeight != height) {
            int yuvLength = data.length;
            mYuvType = new Type.Builder(mRender, Element.U8(mRender)).setX(yuvLength);
            mInput = Allocation.createTyped(mRender, mYuvType.create(), Allocation.USAGE_SCRIPT);
            mRgbaType = new Type.Builder(mRender, Element.RGBA_8888(mRender)).setX(width).setY(height);
            mOutput = Allocation.createTyped(mRender, mRgbaType.create(), Allocation.USAGE_SCRIPT);
        }

        mInput.copyFrom(data);
        mYuvToRGB.setInput(mInput);

        mYuvToRGB.forEach(mOutput);
        mOutput.copyTo(mBitmapForConvert);

        // The buffer needs at least width*height*4 bytes remaining, e.g. 3686400 for 1280x720.
        mBitmapForConvert.copyPixelsToBuffer(buffer);
    }
}
