/*
 * Lets the banner widget render each page as a PhotoView: the widget asks createImageView for a
 * view, then passes each data item to displayImage, which loads that item's image URL.
 */
package com.solvotix.common.component.util;

import android.content.Context;

import com.solvotix.common.component.base.view.PhotoView;
import com.solvotix.common.component.entity.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface<PhotoView> {

    @Override
    public PhotoView createImageView(Context context) {
        return new PhotoView(context);
    }

    @Override
    public void displayImage(Context context, Object path, PhotoView imageView) {
        // Each banner item must be a Banner.PicinfoBean; any other type fails this cast with a
        // ClassCastException.
        Banner.PicinfoBean picinfoBean = (Banner.PicinfoBean) path;
        imageView.setImage(picinfoBean.getImgurl());
    }

}
