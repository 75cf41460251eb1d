/*
 * Supplies images to the customer-service SDK by loading them asynchronously through ImageLoader
 * into an ImageLoadTarget, which relays the result to the SDK's listener. Synchronous loads return
 * null.
 */
package com.solvotix.lovebirds.analytics;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.example.album.ImageLoader;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class QiyuImageLoader implements UnicornImageLoader {

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }


    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        ImageLoader.load(Utils.getApp(), uri, new ImageLoadTarget(this,listener), width, height);
    }

}
