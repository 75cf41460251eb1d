/*
 * Describes one share request, built only through Builder. type is an int code and stays 0 when
 * type() is never called.
 */
package com.solvotix.third.entity;

import android.graphics.Bitmap;

/**
 * What to share: title, summary, link, thumbnail and type (2 image, 3 video, any other a web page).
 */
public class Share {
    private String title;
    private String summary;
    private String url;
    private Bitmap bitmap;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getType() {
        return type;
    }

    public static class Builder {
        /**
         * There is one Share per Builder, and build returns this same object every time. Setters
         * called after build change the Share already handed out, and two builds give the same
         * instance.
         */
        private final Share share = new Share();

        public Builder title(String title) {
            share.title = title;
            return this;
        }

        public Builder summary(String summary) {
            share.summary = summary;
            return this;
        }

        public Builder url(String url) {
            share.url = url;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            share.bitmap = bitmap;
            return this;
        }

        public Builder type(int type) {
            share.type = type;
            return this;
        }

        public Share build() {
            return share;
        }
    }
}
