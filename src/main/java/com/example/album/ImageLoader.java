/*
 * Wraps Glide to load a url into an ImageView or a Bitmap target. Two option sets are built fresh
 * on each call, one with a placeholder and one without. Most ImageView overloads add settings to
 * one of these sets and pass it to the three-argument load, which fixes the cache settings and
 * starts the request on the application context. The listener and Bitmap overloads build their own
 * requests, and the Bitmap ones use the caller's context.
 */
package com.example.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /**
     * Returns a new object on each call, so callers can change it without affecting other
     * requests. Glide shows the error drawable when a load fails and the fallback drawable when
     * the url is null, and nothing while loading.
     */
    public static RequestOptions getDefaultNoPlaceHolderOption() {
        return new RequestOptions()
                .error(R.drawable.error)
                .fallback(R.drawable.fallback);
    }

    /**
     * Same as the no-placeholder set, plus a placeholder drawable that is shown while the request
     * runs.
     */
    public static RequestOptions getDefaultOption() {
        return new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.error)
                .fallback(R.drawable.fallback);
    }

    /**
     * 加载默认占位图
     */
    public static void load(String url, ImageView imageView) {
        load(url, imageView, getDefaultOption());
    }

    public static void loadNoPlaceHoder(String url, ImageView imageView, int errorResId, int drawableResId) {
        load(url, imageView, getDefaultNoPlaceHolderOption().override(errorResId,drawableResId));
    }

    public static void load(String url, int drawableResId, ImageView imageView) {
        RequestOptions options = getDefaultOption();
        options.error(drawableResId);
        load(url, imageView, options);
    }

    public static void loadNoPlaceHoder(String url, ImageView imageView) {
        load(url, imageView, getDefaultNoPlaceHolderOption());
    }

    public static void load(String url, ImageView imageView, int errorResId, int drawableResId) {
        load(url, imageView, getDefaultOption().override(errorResId, drawableResId));
    }

    public static void load(String url, ImageView imageView, int drawableResId) {
        load(url, imageView, getDefaultOption().override(drawableResId));
    }

    /**
     * Every ImageView overload without a listener ends here. Memory caching is switched on and
     * disk caching set to automatic, even if the given options said otherwise. The application
     * context scopes the request to the application, so an activity stopping does not cancel it.
     */
    public static void load(String url, @NonNull ImageView imageView, @NonNull RequestOptions options) {
        options = options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Context context = imageView.getContext().getApplicationContext();
        if (context == null) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /**
     * Unlike the method above, this path keeps the cache settings of the given options. It adds
     * the listener, which Glide calls when the load succeeds or fails.
     */
    public static void load(String url, ImageView imageView, @NonNull RequestOptions options, RequestListener<Drawable> requestListener) {
        Context context = imageView.getContext().getApplicationContext();
        if (context == null) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.listener(requestListener);
        requestBuilder.apply(options).into(imageView);
    }

    public static void load(String url, ImageView imageView, RequestListener<Drawable> requestListener) {
        load(url, imageView, getDefaultOption(), requestListener);
    }

    public static void load(Context context, String url, SimpleTarget<Bitmap> simpleTarget, int errorResId) {
        // Passes errorResId for both ints of the five-argument form.
        load(context,url,simpleTarget,errorResId,errorResId);
    }

    public static void load(Context context, String url, SimpleTarget<Bitmap> simpleTarget, int errorResId, int drawableResId) {
        RequestOptions options = getDefaultOption().override(errorResId, drawableResId);
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(url);
        builder.apply(options).into(simpleTarget);
    }

    /**
     * Loads a Bitmap into the target with only a placeholder set and none of the default options.
     */
    public static void load(Context context, String url, int drawableResId, SimpleTarget<Bitmap> simpleTarget) {
        RequestBuilder<Bitmap> builder = (RequestBuilder<Bitmap>) Glide.with(context).asBitmap().placeholder(drawableResId);
        builder.load(url);
        builder.into(simpleTarget);
    }

    public static void load(Context context, String url, SimpleTarget<Bitmap> simpleTarget) {
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(url);
        builder.into(simpleTarget);
    }

    /**
     * Bitmap counterpart of the ImageView options method, with the same cache override, but it
     * uses the caller's context.
     */
    public static void load(Context context, String url, @NonNull RequestOptions options, SimpleTarget<Bitmap> simpleTarget) {
        options = options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(url);
        builder.apply(options).into(simpleTarget);
    }
}
