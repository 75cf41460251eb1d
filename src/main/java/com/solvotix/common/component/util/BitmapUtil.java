/*
 * Helpers for sizing, reading, compressing, scaling and saving bitmaps. getImageSize supplies the
 * width and height that caculateBitmapSize turns into a display box, swapping them when EXIF marks
 * a quarter-turn rotation. The compress methods return cold RxJava Observables that run Compressor
 * on the io scheduler only once subscribed. The remaining methods stand alone; three of them print
 * I/O errors instead of throwing.
 */
package com.solvotix.common.component.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import id.zelory.compressor.Compressor;

import com.blankj.utilcode.util.Utils;
import com.solvotix.fxloglib.core.FxLog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
    /**
     * 计算bitmap显示大小 宽_高
     */
    public static int[] caculateBitmapSize(int width, int height) {
        // A height of 0 gives Infinity or NaN, and both fall through to the last branch, where the
        // height becomes 0.
        float imgScale = width*1.0f/height;
        int showW, showH;
        int[] showArr = new int[2];
        // Each band fixes one side in dp and derives the other from the ratio. For example,
        // 600x800 gives 0.75, so at density 2.0 the width is 220 px and the height is (int)(220 /
        // 0.75) = 293 px.
        if(imgScale <= 0.3){//宽:高=3:10
            showH = BitmapUtil.dp2px(175);
            showW = (int)(showH*imgScale);
        }else if(imgScale <= 0.5f){//宽:高=1:2
            showW = BitmapUtil.dp2px(75);
            showH = (int) (showW/imgScale);
        }else if(imgScale <= 0.5625f){//宽:高=9:16
            showW = BitmapUtil.dp2px(100);
            showH = (int) (showW/imgScale);
        }else if(imgScale <= 1f){//宽:高=1:1
            showW = BitmapUtil.dp2px(110);
            showH = (int) (showW/imgScale);
        }else if(imgScale <= 1.5f){//宽:高=3:2
            showH = BitmapUtil.dp2px(110);
            showW = (int)(showH*imgScale);
        }else if(imgScale <= 1.7777778f){//宽:高=16:9
            showH = BitmapUtil.dp2px(100);
            showW = (int)(showH*imgScale);
        }else{
            showW = BitmapUtil.dp2px(175);
            showH = (int) (showW/imgScale);
        }
        showArr[0] = showW;
        showArr[1] = showH;

        FxLog.printLogD("BitmapUtil", "caculateBitmapSize scale:" + imgScale +
                "-w:h" + showArr[0] + ":" + showArr[1]);
        return showArr;
    }

    public static int dp2px(int dp) {
        Context context = Utils.getApp();
        float v = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 110 dp at density 2.75 is 302.5 + 0.5, which truncates to
        // 303 px.
        int px = (int) (v * dp + 0.5f);
        return px;
    }

    /**
     * 加载到控件显示的图片大小
     */
    public static int[] getImageSize(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, so no pixel memory is allocated; outWidth and outHeight are -1
        // when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        //最终图片宽高
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        FxLog.printLogD("BitmapUtil", "w-h:" + outWidth + "-" + outHeight);

        int orientation = getImageOrientation(path);
        FxLog.printLogD("BitmapUtil", "orientation:" + orientation);
        int[] imgSizes;
        int w, h;
        // A stored 4000x3000 image with orientation 6 is reported as 3000x4000.
        if(orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_ROTATE_270){
            //所在相却对于竖屏来说横向了,顺时针或者逆时针旋转90
            w = outHeight;
            h = outWidth;
        }else{
            //竖向展示
            w = outWidth;
            h = outHeight;
        }
        imgSizes = new int[]{w, h};

        return imgSizes;
    }

    /**
     * ret:1 0度
     * ret:3 180度
     * ret:6 由上到下旋转90度，顺时针旋转
     * ret:8 由下到上旋转90度，逆时针旋转
     */
    public static int getImageOrientation(String path) {
        // ORIENTATION_NORMAL (1) is also what is returned when the tag is missing or the file
        // cannot be read.
        int ret = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            ret = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static Observable<Bitmap> compressImageBitmap(String path,
                                                    int imgWidth,
                                                    int imgHeigth,
                                                    int imgQuality) {
        // The File is created at call time, but the compression inside map runs only after
        // subscription, and any exception it throws reaches the subscriber's onError.
        return Observable.just(new File(path))
                .map(src -> {
                    Compressor mLuBan = new Compressor(Utils.getApp());
                    mLuBan.setMaxWidth(imgWidth);
                    mLuBan.setMaxHeight(imgHeigth);
                    mLuBan.setQuality(imgQuality);
                    Bitmap bit = mLuBan.compressToBitmap(src);
                    return bit;
                })
                .subscribeOn(Schedulers.io());
    }

    public static Observable<File> compressImage(String path) {
        return compressImage(path, 612, 816, 80);
    }

    public static Observable<File> compressImage(String path,
                                                 int imgWidth,
                                                 int imgHeigth,
                                                 int imgQuality) {
        return Observable.just(new File(path))
                .map(src -> {
                    Compressor mLuBan = new Compressor(Utils.getApp());
                    mLuBan.setMaxWidth(imgWidth);
                    mLuBan.setMaxHeight(imgHeigth);
                    mLuBan.setQuality(imgQuality);
                    File file = mLuBan.compressToFile(src);
                    return file;
                })
                .subscribeOn(Schedulers.io());
    }

    public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(ratio, ratio);
        // Scales both axes by ratio without filtering, because the last argument is false; for
        // example, 200x100 with a ratio of 0.5 gives 100x50.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can return the same object when nothing changes (ratio 1), and recycling it
        // would destroy the result. Otherwise the original is recycled, and the caller must not
        // use it afterwards.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }

    public static void saveBitmapToFile(Bitmap bitmap, String filename) {
        FileOutputStream out = null;
        try {
            File file = new File(filename);
            out = new FileOutputStream(file);
            // Any exception, such as a missing parent directory, is printed and swallowed, so the
            // caller gets no sign of failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Bitmap readBitmap(final Context context, final int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeStream(is, null, opt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the resource cannot be decoded.
        return bmp;
    }

}
