package com.example.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h;
import com.bumptech.glide.load.engine.q;
import com.bumptech.glide.request.a.g;
import com.bumptech.glide.request.d_2;
import com.bumptech.glide.request.e_2;

public class ImageLoader {

    /**
     * Error and fallback images only, so the view stays empty while loading.
     */
    public static e_2 getDefaultNoPlaceHolderOption() {
        return new e_2()
                .a(R.drawable.error)
                .b(R.drawable.fallback);
    }

    /**
     * Placeholder, error and fallback images used by most overloads below.
     */
    public static e_2 getDefaultOption() {
        return new e_2()
                .d(R.drawable.placeholder)
                .a(R.drawable.error)
                .b(R.drawable.fallback);
    }

    /**
     * 加载默认占位图
     */
    public static void load(String url, ImageView imageView) {
        load(url, imageView, getDefaultOption());
    }

    public static void loadNoPlaceHoder(String url, ImageView imageView, int errorResId, int drawableResId) {
        // Builds on the no-placeholder defaults, so only the two given resources are added.
        load(url, imageView, getDefaultNoPlaceHolderOption().a(errorResId,drawableResId));
    }

    public static void load(String url, int drawableResId, ImageView imageView) {
        e_2 options = getDefaultOption();
        // The call's result is discarded; the change only counts if the call alters the options
        // object itself.
        options.a(drawableResId);
        load(url, imageView, options);
    }

    public static void loadNoPlaceHoder(String url, ImageView imageView) {
        load(url, imageView, getDefaultNoPlaceHolderOption());
    }

    public static void load(String url, ImageView imageView, int errorResId, int drawableResId) {
        load(url, imageView, getDefaultOption().a(errorResId, drawableResId));
    }

    public static void load(String url, ImageView imageView, int drawableResId) {
        load(url, imageView, getDefaultOption().c(drawableResId));
    }

    /**
     * Every load through this overload gets the same two extra settings before the request,
     * whatever options are passed.
     */
    public static void load(String url, @NonNull ImageView imageView, @NonNull e_2 options) {
        options = options.a(false).a(q.e);
        // The application context is used so the request is not tied to the view's activity.
        Context context = imageView.getContext().getApplicationContext();
        if (context == null) {
            return;
        }
        b_2.b(context).a(url).a(options).a(imageView);
    }


    /**
     * Unlike the overload above, the options are used as passed, without the two extra settings.
     */
    public static void load(String url, ImageView imageView, @NonNull e_2 options, d_2<Drawable> requestListener) {
        Context context = imageView.getContext().getApplicationContext();
        if (context == null) {
            return;
        }
        h<Drawable> requestBuilder = b_2.b(context).a(url);
        requestBuilder.b(requestListener);
        requestBuilder.a(options).a(imageView);
    }

    public static void load(String url, ImageView imageView, d_2<Drawable> requestListener) {
        load(url, imageView, getDefaultOption(), requestListener);
    }

    public static void load(Context context, String url, g<Bitmap> simpleTarget, int errorResId) {
        // The same resource id is passed as both arguments.
        load(context,url,simpleTarget,errorResId,errorResId);
    }

    public static void load(Context context, String url, g<Bitmap> simpleTarget, int errorResId, int drawableResId) {
        e_2 options = getDefaultOption().a(errorResId, drawableResId);
        h<Bitmap> builder = b_2.b(context).a();
        builder.a(url);
        builder.a(options).a(simpleTarget);
    }

    /**
     * Loads as a bitmap into the target, with only the one resource applied and none of the
     * default options.
     */
    public static void load(Context context, String url, int drawableResId, g<Bitmap> simpleTarget) {
        h<Bitmap> builder = (h<Bitmap>) b_2.b(context).a().d(drawableResId);
        builder.a(url);
        builder.a(simpleTarget);
    }

    public static void load(Context context, String url, g<Bitmap> simpleTarget) {
        h<Bitmap> builder = b_2.b(context).a();
        builder.a(url);
        builder.a(simpleTarget);
    }

    /**
     * Bitmap counterpart of the view overload that adds the same two settings before the request.
     */
    public static void load(Context context, String url, @NonNull e_2 options, g<Bitmap> simpleTarget) {
        options = options.a(false).a(q.e);
        h<Bitmap> builder = b_2.b(context).a();
        builder.a(url);
        builder.a(options).a(simpleTarget);
    }
}
