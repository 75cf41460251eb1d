// Stand-in for ijkplayer-java (tv.danmaku.ijk.media:ijkplayer-java, not served; the player is native
// code): only the members the project calls.
package tv.danmaku.ijk.media.player;

/**
 * ijkplayer's real IMediaPlayer declares many more methods.
 */
public interface IMediaPlayer {
    void start();

    void pause();

    boolean isPlaying();

    void reset();

    void release();
}
