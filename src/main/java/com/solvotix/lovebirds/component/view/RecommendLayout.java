/*
 * A card showing one Anchor: cover image, state badge, connection rate, nickname, price, location
 * and a video chat icon. It plays the anchor's live stream in place of the cover when one is
 * available. setData fills the views and then chooses between playVideo and pausePlayer. playVideo
 * starts a new player, resumes the current one, or tears it down and starts over.
 * RecommendRenderingListener hides the cover once frames render. The player is paused whenever the
 * card is set non-visible, and released on detach.
 */
package com.solvotix.lovebirds.component.view;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.logger.R;
import com.solvotix.lovebirds.entity.Anchor;
import com.example.album.ImageLoader;

import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.lang.reflect.Field;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.example.widget.media.YQIJKAVPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class RecommendLayout extends CardView {
	/**
	 * Package-private, like coverView, so RecommendRenderingListener can switch between cover and
	 * video.
	 */
	IjkVideoView videoView;
	com.solvotix.common.component.base.view.PhotoView coverView;
	private FrameLayout videoContainer;
	private TextView nicknameView;
	private TextView priceView;
	private TextView distanceView;
	private TextView connectivityView;
	private ImageView videoChatIcon;
	private StateLayout stateLayout;
	private String currentUrl;
	private YQIJKAVPlayer player;
	private OnChildClickListener childClickListener;
	private boolean showVideoChat;
	private YQIJKAVPlayer.OnVideoRenderingShow renderingListener = new RecommendRenderingListener(this);

	/**
	 * 开始播放
	 *
	 * @param url
	 */
	private void startPlay(String url) {
		// Each start builds a fresh IjkVideoView, so any old view is removed from the container
		// first.
		videoContainer.removeAllViews();
		videoView = new IjkVideoView(getContext());
		// -1 is MATCH_PARENT for both sides, so the video fills the container.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);

		videoContainer.addView(videoView, layoutParams);
		videoView.setRender(2);
		videoView.toggleAspectRatio();
		player = new YQIJKAVPlayer(getContext(), videoView, url, 1);
		player.setOnVideoRenderingShow(renderingListener);
		player.startPullStream();

		// The cover stays over the video until the rendering listener reports the first frame and
		// hides it.
		coverView.setVisibility(View.VISIBLE);
		videoView.setVisibility(View.VISIBLE);
	}

	/**
	 * 重新播放
	 *
	 * @param url
	 */
	private void restartPlay(String url) {
		// Releases the IjkVideoView's internal player through its private mMediaPlayer field,
		// nulls that field and drops audio focus. It then hands the URL to startPlay on the main
		// thread. RxLife ties the subscription to this view's lifecycle.
		Observable.fromCallable(() -> {
			FxLog.printLogD("rePlayMediaplayer", "rePlayMediaplayer: thread:" + Thread.currentThread());
			Field ijkVideoMPlayer = videoView.getClass().getDeclaredField("mMediaPlayer");
			ijkVideoMPlayer.setAccessible(true);
			IMediaPlayer mMediaPlayer = (IMediaPlayer) ijkVideoMPlayer.get(videoView);
			if (mMediaPlayer != null) {
				// The field is cleared after release, so the view no longer holds a released
				// player.
				mMediaPlayer.reset();
				mMediaPlayer.release();
				ijkVideoMPlayer.set(videoView, null);
			}
			AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
			am.abandonAudioFocus(null);
			return url;
		})
				.as(RxLife.asOnMain(this))
				.subscribe(this::startPlay);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pauses, then releases the player; the next setData starts a new one.
		pausePlayer();
		if (player != null && player.getKsyMediaPlayer() != null) {
			player.getKsyMediaPlayer().release();
		}
		player = null;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Read once per inflation, so later config changes do not reach an existing card.
		showVideoChat = JavaGlobalConfig.getInstance().isShowInterviewVideoChat();
		coverView = findViewById(R.id.iv_cover);
		stateLayout = findViewById(com.yuntun.huayuanvideochat.R.id.state_layout);
		nicknameView = findViewById(R.id.tv_nickname);
		priceView = findViewById(R.id.tv_chat_price);
		videoContainer = findViewById(R.id.ijk_video_view);
		distanceView = findViewById(R.id.tv_distance);
		connectivityView = findViewById(R.id.tv_connectivity);
		videoChatIcon = findViewById(com.yuntun.huayuanvideochat.R.id.iv_video_chat);
	}

	public void setData(Anchor data) {
		// A null anchor leaves the card showing whatever it showed before.
		if (data == null) {
			return;
		}
		ImageLoader.load(data.getCoverUrl(), R.mipmap.logo, coverView);
		stateLayout.setStateLevel(data.getState());
		// The rate is shown only when the anchor is not in state 2 and the rate is positive. For
		// example, 85 gives "接通率85%", since %% prints a literal percent sign.
		if (data.getState()!=2 && data.getConnectionRate()>0) {
			connectivityView.setText(String.format("接通率%d%%", data.getConnectionRate()));
			connectivityView.setVisibility(VISIBLE);
		}
		else {
			connectivityView.setVisibility(GONE);
		}
		nicknameView.setText(data.getNickName());
		// The price view is shown only for a positive price outside channel 3004, and hidden
		// otherwise.
		if (data.getChatPrice()>0 && !ChannelConfigManager.getInstance().isChannelMatch("3004")) {
			// For example, a price of 20 shows "20能量/分钟".
			priceView.setText(String.format("%d能量/分钟", data.getChatPrice()));
			priceView.setVisibility(VISIBLE);
		} else {
			priceView.setVisibility(GONE);
		}
		if (TextUtils.isEmpty(data.getLocation())) {
			distanceView.setVisibility(GONE);
		} else {
			distanceView.setVisibility(VISIBLE);
			distanceView.setText(data.getLocation());
		}
		coverView.setVisibility(VISIBLE);
		String videoPairStreamUrl = data.getVideoPairStreamUrl();
		boolean isChannelMatch = ChannelConfigManager.getInstance().isChannelMatch("3004");
		// The stream plays only when there is a URL, the state is 2 and the channel is not 3004.
		// Every other case pauses any current player and keeps the cover up.
		if (!TextUtils.isEmpty(videoPairStreamUrl) && data.getState()==2 && !isChannelMatch) {
			playVideo(videoPairStreamUrl);
		} else {
			pausePlayer();
			coverView.setVisibility(View.VISIBLE);
			// Level 1 makes StateLayout hide the badge, because it shows only level 2.
			if (isChannelMatch && data.getState()==2) {
				stateLayout.setStateLevel(1);
			}
		}
		if (showVideoChat) {
			videoChatIcon.setVisibility(VISIBLE);
		} else {
			videoChatIcon.setVisibility(GONE);
		}
		if (data.getTryChatFlag() == 1) {
			videoChatIcon.setImageResource(com.yuntun.huayuanvideochat.R.drawable.icon_try_chat);
		} else {
			videoChatIcon.setImageResource(R.drawable.icon_video_call);
		}
		// The listener field is read at click time, so a listener set after setData still receives
		// the click, with the icon as the view.
		videoChatIcon.setOnClickListener(v -> {
			OnChildClickListener listener = this.childClickListener;
			if (listener != null) {
				listener.onClick(videoChatIcon);
			}
		});
	}

	public void setOnItemChildClickListener(OnChildClickListener childClickListener) {
		this.childClickListener = childClickListener;
	}
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Any non-VISIBLE value pauses playback. Making the card visible again does not resume it;
		// a later playVideo call does.
		if (visibility != VISIBLE) {
			pausePlayer();
		}
	}

	/**
	 * currentUrl is set after any branch, so a restart records the new URL before its player has
	 * been rebuilt asynchronously.
	 */
	public void playVideo(String url) {
		if (player == null) {
			startPlay(url);
		} else {
			// Resuming is allowed only for the same URL with a live media player. A different URL
			// or a released player goes through restartPlay.
			if (currentUrl != null && currentUrl.equals(url) && player.getKsyMediaPlayer() != null) {
				if (player.getKsyMediaPlayer().isPlaying() == true) {
					return;
				}
				player.onResume();
				coverView.setVisibility(View.GONE);
				videoView.setVisibility(View.VISIBLE);
			} else {
				restartPlay(url);
			}
		}
		currentUrl = url;
	}

	public RecommendLayout(@NonNull Context context) {
		this(context, null);
	}

	public RecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout is inflated in the constructor, so onFinishInflate can look up its views.
		LayoutInflater.from(context).inflate(com.yuntun.huayuanvideochat.R.layout.recommend_layout, this);
	}

	public void pausePlayer() {
		if (player != null) {
			player.onPause();
		}
	}

	public interface OnChildClickListener {
		void onClick(View v);
	}
}
