/*
 * Shows an image from a URL as a screen-wide foreground over a blurred copy of the same image.
 * setSrc downloads the URL into the app files directory and compresses the file to a Bitmap. On
 * the main thread it deletes the downloaded file and blurs the bitmap into rootImage. It then
 * sizes image to the screen width with the bitmap's aspect ratio. Every constructor ends in the
 * three-argument one, which stores the context before initView needs it.
 */
package com.solvotix.lovebirds.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.util.BitmapUtil;
import com.yuntun.huayuanvideochat.R;

import jp.wasabeef.blurry.Blurry;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

public class PhotoView extends FrameLayout {
    private ImageView image;
    private ImageView rootImage;
    private Context context;

    public PhotoView(Context context) {
        this(context, null);
    }
    /**
     * Inflates photo_view with this view as its parent, so both ImageViews become children of this
     * FrameLayout.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_view, this);
        rootImage = view.findViewById(R.id.iv_root);
        image = view.findViewById(com.solvotix.logger.R.id.iv);
    }

    /**
     * Nothing happens if the files directory is missing and cannot be created. Download or decode
     * errors are only printed.
     */
    public void setSrc(String url) {
        File dir = BaseApplication.getInstance().getFilesDir();
        if (dir.exists() || dir.mkdirs()) {
            // The local file is named after the last part of the URL, so two URLs with the same
            // file name share one path.
            String filePath = dir.getAbsolutePath() + File.separator + FileUtils.getFileName(url);

            // The map step blocks on the compression future, so the bitmap is ready before the
            // subscriber runs. The values 612, 816 and 100 are passed to BitmapUtil as they stand.
            RxHttp.get(url)
                    .asDownload(filePath)
                    .map(file -> (Bitmap) BitmapUtil.compressImageBitmap(file ,612,816,100).toFuture().get())
                    //切换到主线程更新ui
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        //删除本地下载的文件
                        FileUtils.delete(filePath);
                        //backgroud
                        Blurry.Composer builder = Blurry.with(context);
                        // A blur radius of 10 gives the backdrop behind the sharp foreground
                        // image.
                        builder.radius(10);
                        builder.from(bitmap)
                                .into(rootImage);

                        //foreground
                        int width = bitmap.getWidth();
                        int healthy = bitmap.getHeight();
                        int screenWidth = ScreenUtils.getScreenWidth();
                        // Multiplying before dividing keeps integer precision. For example, a
                        // 612x816 bitmap on a 1080-pixel-wide screen gives 816 * 1080 / 612 =
                        // 1440.
                        int viewHeight = healthy * screenWidth / width;
                        FrameLayout.LayoutParams layoutParams = (LayoutParams) image.getLayoutParams();
                        layoutParams.width = screenWidth;
                        layoutParams.height = viewHeight;
                        image.setLayoutParams(layoutParams);
                        image.setImageBitmap(bitmap);
                    }, Throwable::printStackTrace);
        }
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
