// Stand-in for the vendor's YQIJKAVPlayer wrapper over ijkplayer's sample widgets (never published):
// only the members the project calls. startPullStream opens the URL as far as Java can (an http(s)
// URL must answer 2xx, a file must exist; a stream URL such as rtmp, which nothing here serves, is
// taken as open) off the main thread, then reports startRender or playerError on the main thread.
// No picture is decoded.
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class YQIJKAVPlayer {
    public interface OnVideoRenderingShow {
        void startRender(int featureId);

        void reload(int featureId);

        void playerError(int featureId);

        void playerPrepared(int featureId);
    }

    private final IjkVideoView videoView;
    private final String url;
    private final int featureId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVideoRenderingShow listener;
    private Player player;

    public YQIJKAVPlayer(Context context, IjkVideoView videoView, String url, int featureId) {
        this.videoView = videoView;
        this.url = url;
        this.featureId = featureId;
    }

    public void setOnVideoRenderingShow(OnVideoRenderingShow listener) {
        this.listener = listener;
    }

    public IMediaPlayer getKsyMediaPlayer() {
        return player;
    }

    public void startPullStream() {
        final Player p = new Player();
        player = p;
        videoView.mMediaPlayer = p;
        new Thread(() -> {
            final boolean opened = canOpen(url);
            main.post(() -> {
                if (p.released) {
                    return;
                }
                if (opened) {
                    p.playing = true;
                    if (listener != null) {
                        listener.playerPrepared(featureId);
                        listener.startRender(featureId);
                    }
                } else if (listener != null) {
                    listener.playerError(featureId);
                }
            });
        }, "YQIJKAVPlayer-open").start();
    }

    public void onResume() {
        if (player != null && !player.released) {
            player.start();
        }
    }

    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    private static boolean canOpen(String source) {
        if (source == null) {
            return false;
        }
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

    private static class Player implements IMediaPlayer {
        volatile boolean playing;
        volatile boolean released;

        @Override
        public void start() {
            playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void reset() {
            playing = false;
        }

        @Override
        public void release() {
            playing = false;
            released = true;
        }
    }
}
