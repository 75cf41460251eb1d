// Stand-in for NetEase Qiyu customer service SDK (com.qiyukf.unicorn, not served): only the members the project calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
