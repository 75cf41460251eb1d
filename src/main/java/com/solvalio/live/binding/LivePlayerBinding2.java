package com.solvalio.live.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.pk.view.LayerEmptyView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Abstract binding for a player layout. It holds a video texture view, a cover image, an
 * empty-state view, a status text, two side frames and an included panel binding, all as public
 * final fields assigned once in the constructor.
 */
public abstract class LivePlayerBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final LivePkBossBinding includedPanel;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final LayerEmptyView emptyView;

    @NonNull
    public final PLVideoTextureView videoView;

    @NonNull
    public final TextView statusText;

    protected LivePlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout, FrameLayout leftFrame, FrameLayout rightFrame
        , LivePkBossBinding includedPanel, ImageView coverImage, LayerEmptyView emptyView
        , PLVideoTextureView videoView, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.includedPanel = includedPanel;
        // Registering the included panel as a contained binding ties it to this parent, so the
        // panel's rebind requests go through this binding.
        setContainedBinding(this.includedPanel);
        this.coverImage = coverImage;
        this.emptyView = emptyView;
        this.videoView = videoView;
        this.statusText = statusText;
    }

}
