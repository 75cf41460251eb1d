/*
 * Gives callers typed access to the row's name label and seek bar. The generated subclass finds
 * both views in the inflated layout and passes them to the constructor.
 */
package com.example.component_common.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one beauty adjustment row: its name and a seek bar.
 */
public abstract class AdjustSeekBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final SeekBar seekBar;

    protected AdjustSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , SeekBar seekBar
    ) {
        // _localFieldCount is the number of observable fields the base class tracks, and the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.seekBar = seekBar;
    }
}
