// Stand-in for ijkplayer's sample IjkVideoView (tv.danmaku.ijk.media.example, never published):
// only the members the project calls. It holds the player in mMediaPlayer (the project reaches
// that field by reflection); no picture is drawn.
package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends FrameLayout {
    IMediaPlayer mMediaPlayer;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; ijkplayer's sample view switches its render view.
     */
    public void setRender(int render) {
    }

    public void toggleAspectRatio() {
    }
}
