/*
 * Player callbacks for a RecommendLayout. On the first rendered frame it swaps the cover for the
 * video. On a player error it shows the cover again. Reload and prepared events are ignored.
 */
package com.solvotix.lovebirds.component.view;

import android.view.View;

import tv.danmaku.ijk.media.example.widget.media.YQIJKAVPlayer;

class RecommendRenderingListener implements YQIJKAVPlayer.OnVideoRenderingShow {
	final RecommendLayout layout;

	RecommendRenderingListener(RecommendLayout layout) {
		this.layout = layout;
	}

	@Override
	public void startRender(int featureId) {
		layout.coverView.setVisibility(View.GONE);
		layout.videoView.setVisibility(View.VISIBLE);
	}

	@Override
	public void reload(int featureId) {
	}

	@Override
	public void playerError(int featureId) {
		// The video view is left as it is. The cover is drawn over it again.
		layout.coverView.setVisibility(View.VISIBLE);
	}

	@Override
	public void playerPrepared(int featureId) {

	}
}
