// Stand-in for Qiniu PLDroidShortVideo SDK internals (not served), compile shells for the SDK-side
// transcode classes under src/main/java (which nothing in the app calls): only the members they use.
package com.qiniu.pili.droid.shortvideo.util;

import android.media.MediaMetadataRetriever;

public class MediaUtils {
    public static int getVideoRotation(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return rotation == null ? 0 : Integer.parseInt(rotation);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
