// Stand-in for Qiniu PLDroidShortVideo SDK internals (not served), compile shells for the SDK-side
// transcode classes under src/main/java (which nothing in the app calls): only the members they use.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEncodeSetting {
    private int width = 544;
    private int height = 960;

    public int getEncodingWidth() {
        return width;
    }

    public int getEncodingHeight() {
        return height;
    }
}
