/*
 * Works like BannerImageLoader but renders pages in a CircleImageView. Each view gets type 2 and
 * radius 8 once, when the banner creates it, and then shows each item's image URL.
 */
package com.solvotix.common.component.util;

import android.content.Context;

import com.solvotix.common.component.base.view.CircleImageView;
import com.solvotix.common.component.entity.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerRadiusImageLoader implements ImageLoaderInterface<CircleImageView> {

    @Override
    public CircleImageView createImageView(Context context) {
        CircleImageView imageView = new CircleImageView(context);
        imageView.setType(2);
        imageView.setRadius(8);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, CircleImageView imageView) {
        // Items must be Banner.PicinfoBean, as in BannerImageLoader, or the cast throws.
        Banner.PicinfoBean picinfoBean = (Banner.PicinfoBean) path;
        imageView.setImage(picinfoBean.getImgurl());
    }
}
