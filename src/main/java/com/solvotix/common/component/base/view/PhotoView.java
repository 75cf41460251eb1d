/*
 * An image view that loads a URL through ImageLoader with Glide RequestOptions for the
 * placeholder, error and fallback images. These three come from XML attributes and default to the
 * library's own drawables. It also carries an int position for callers that reuse it in lists.
 */
package com.solvotix.common.component.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.RequestOptions;
import com.example.album.ImageLoader;
import com.example.component_common.R;

public class PhotoView extends AppCompatImageView {

    //item的位置
    private int position;

    //占位图
    private int placeholderRes;

    //加载图片失败时显示的图片
    private int errorRes;

    //请求参数为空时显示的图片
    private int fallbackRes;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PhotoView);
        // Each resource falls back to a bundled drawable when the attribute is not set.
        placeholderRes = a.getResourceId(R.styleable.PhotoView_placeholder, R.drawable.placeholder);
        errorRes = a.getResourceId(R.styleable.PhotoView_error, R.drawable.error);
        fallbackRes = a.getResourceId(R.styleable.PhotoView_fallback, R.drawable.fallback);
        a.recycle();
    }

    /**
     * Only stored and returned here; callers set it, for example to the item position in a list.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setImage(String url) {
        ImageLoader.load(url, this,
                new RequestOptions().placeholder(placeholderRes).error(errorRes).fallback(fallbackRes));
    }

    /**
     * Swaps in errorResId as the error image for this load only; the placeholder and fallback stay
     * as configured.
     */
    public void setImageWithPlaceholder(String url, int errorResId) {
        ImageLoader.load(url, this,
                new RequestOptions().placeholder(placeholderRes).error(errorResId).fallback(fallbackRes));
    }

    public void setImageWithSize(String url, int width, int height) {
        // override asks Glide to load the image at this width and height in pixels.
        ImageLoader.load(url, this,
                new RequestOptions().placeholder(placeholderRes).error(errorRes).fallback(fallbackRes).override(width, height));
    }
}
