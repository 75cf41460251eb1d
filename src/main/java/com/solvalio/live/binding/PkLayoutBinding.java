/*
 * Holds final handles to the PK layout's views: a root constraint layout, top and bottom frame
 * containers, an included boss binding, an empty-state layer, a number countdown, a texture view
 * and an overlay view. A subclass passes these in after mapping the layout. The base only stores
 * them and links the include.
 */
package com.solvalio.live.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solvalio.live.pk.view.LayerEmptyView;
import com.solvalio.live.pk.view.NumberCountDownView;

/**
 * PK布局的数据绑定类
 * 继承自ViewDataBinding
 */
public abstract class PkLayoutBinding extends ViewDataBinding {
        // 公共字段声明

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final LivePkBossBinding includedBinding;
    @NonNull
    public final LayerEmptyView layerEmptyView;

    @NonNull
    public final NumberCountDownView countDownView;

    @NonNull
    public final TextureView textureView;

    @NonNull
    public final View overlayView;


    protected PkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout topContainer, FrameLayout bottomContainer, LivePkBossBinding includedBinding, LayerEmptyView layerEmptyView, NumberCountDownView countDownView, TextureView textureView, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.includedBinding = includedBinding;
        // Makes the included boss binding a child of this one, so rebinds and pending checks reach
        // it through this binding.
        setContainedBinding(this.includedBinding);
        this.layerEmptyView = layerEmptyView;
        this.countDownView = countDownView;
        this.textureView = textureView;
        this.overlayView = overlayView;
    }
}
