// Stand-in for Qiniu PLDroidPlayer (not served; the player is native code): only the members the
// project calls. No picture is decoded. start() opens the source as far as Java can: an http(s)
// URL must answer 2xx and a file must exist, else onError(ERROR_CODE_IO_ERROR); a stream URL
// (rtmp and the like, which nothing here can serve) is taken as open. Then, as the real player
// does, it reports onPrepared and onInfo(MEDIA_INFO_VIDEO_RENDERING_START) on the main thread.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PlayerState;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

public class PLVideoTextureView extends FrameLayout {
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile PlayerState state = PlayerState.IDLE;
    private volatile String path;
    private volatile int generation;
    private PLOnErrorListener onErrorListener;
    private PLOnPreparedListener onPreparedListener;
    private PLOnInfoListener onInfoListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignored in this stub; the real view hands these options to its native player, which applies
     * them.
     */
    public void setAVOptions(AVOptions options) {
    }

    /**
     * Ignored; the real view scales the picture to the chosen ratio, but no picture is drawn here.
     */
    public void setDisplayAspectRatio(int ratio) {
    }

    /**
     * Ignored; the real player sets the volume of each audio channel.
     */
    public void setVolume(float left, float right) {
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setVideoPath(String path) {
        this.path = path;
        state = PlayerState.IDLE;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    public void start() {
        if (state == PlayerState.PAUSED) {
            state = PlayerState.PLAYING;
            return;
        }
        if (state != PlayerState.IDLE || path == null) {
            return;
        }
        state = PlayerState.PREPARING;
        final int run = ++generation;
        final String source = path;
        new Thread(() -> {
            final boolean opened = canOpen(source);
            main.post(() -> {
                if (run != generation || state != PlayerState.PREPARING) {
                    return;
                }
                if (!opened) {
                    state = PlayerState.ERROR;
                    if (onErrorListener != null) {
                        onErrorListener.onError(PLOnErrorListener.ERROR_CODE_IO_ERROR);
                    }
                    return;
                }
                state = PlayerState.PREPARED;
                if (onPreparedListener != null) {
                    // Always 0 in this stub; the real player passes the time it took to prepare,
                    // in milliseconds.
                    onPreparedListener.onPrepared(0);
                }
                state = PlayerState.PLAYING;
                if (onInfoListener != null) {
                    onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }, "PLVideoTextureView-open").start();
    }

    public void pause() {
        if (state == PlayerState.PLAYING) {
            state = PlayerState.PAUSED;
        }
    }

    public void stopPlayback() {
        generation++;
        state = PlayerState.DESTROYED;
    }

    private static boolean canOpen(String source) {
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        try {
            if (scheme == null || "file".equals(scheme)) {
                return new File(scheme == null ? source : uri.getPath()).exists();
            }
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection c = (HttpURLConnection) new URL(source).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                try {
                    int code = c.getResponseCode();
                    return code >= 200 && code < 300;
                } finally {
                    c.disconnect();
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
