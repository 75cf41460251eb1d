/*
 * Lets layouts set an image on a PhotoView through a url attribute, which data binding routes to
 * PhotoView.setImage.
 */
package com.solvotix.common.component.util;

import androidx.databinding.BindingAdapter;

import com.solvotix.common.component.base.view.PhotoView;

public class Binding {

    @BindingAdapter(value = {"url"})
    public static void bindImgUrl(PhotoView photoView, String url) {
        photoView.setImage(url);
    }

}
