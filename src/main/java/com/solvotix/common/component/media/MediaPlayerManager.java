/*
 * Plays sounds from the app's assets through one shared MediaPlayer, so at most one sound plays at
 * a time. startAssets always stops and releases the current player before it opens the next asset.
 * isPlaying and stop read and clear the same field, and all three are synchronized on the
 * instance.
 */
package com.solvotix.common.component.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;

/**
 * Plays one sound from the assets at a time (ringing, accept, countdown); a new sound stops the
 * one before.
 */
public class MediaPlayerManager {

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private MediaPlayer player;

    public static MediaPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Plays the asset over and over until stop. */
    public void startAssets(String asset) {
        startAssets(asset, true);
    }

    public synchronized void startAssets(String asset, boolean loop) {
        // The old player is released first, so a failed start below still leaves nothing playing.
        stop();
        try (AssetFileDescriptor fd = Utils.getApp().getAssets().openFd(asset)) {
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mp.setLooping(loop);
            // Synchronous prepare: the asset is local, and start must not run before prepare
            // completes.
            mp.prepare();
            mp.start();
            // The field is set only after start succeeds, so a sound that fails to open is never
            // kept.
            player = mp;
        } catch (Exception e) {
            // no such sound: nothing plays
        }
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                // stop throws IllegalStateException on a player that was never started; release
                // and clearing the field must still happen.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            player.release();
            player = null;
        }
    }
}
