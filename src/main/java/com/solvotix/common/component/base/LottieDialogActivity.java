/*
 * Receives the animation's image folder, JSON asset, optional sound asset and message as intent
 * extras. onCreate binds them to the layout and starts the animation and the sound together.
 * Closing is left to LottieAnimatorListener, which is given this activity. The MediaPlayer is
 * released in onDestroy however the activity ends.
 */
package com.solvotix.common.component.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.component_common.R;
import com.example.component_common.binding.LottieBaseBinding;
import com.blankj.utilcode.util.Utils;

/**
 * A transparent activity that plays a Lottie animation from the assets with its sound and a
 * message, then closes itself (LottieAnimatorListener).
 */
public class LottieDialogActivity extends AppCompatActivity {

    private static final String KEY_IMAGES = "imageFolder";
    private static final String KEY_JSON = "json";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_MESSAGE = "message";

    /**
     * Null when no sound was given or the player could not be created; otherwise owned here until
     * onDestroy.
     */
    private MediaPlayer player;

    public static void start(@Nullable Activity activity, String imageFolder, String json, String sound, String message) {
        Context context = activity != null ? activity : Utils.getApp();
        Intent intent = new Intent(context, LottieDialogActivity.class);
        intent.putExtra(KEY_IMAGES, imageFolder);
        intent.putExtra(KEY_JSON, json);
        intent.putExtra(KEY_SOUND, sound);
        intent.putExtra(KEY_MESSAGE, message);
        // Started from the application when no activity is given, which requires a new task.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LottieBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_lottie_activity_layout);
        Intent intent = getIntent();
        binding.messageText.setText(intent.getStringExtra(KEY_MESSAGE));
        // The image folder is set before the animation is loaded and played.
        binding.animationView.setImageAssetsFolder(intent.getStringExtra(KEY_IMAGES));
        binding.animationView.setAnimation(intent.getStringExtra(KEY_JSON));
        binding.animationView.addAnimatorListener(new LottieAnimatorListener(this));
        binding.animationView.playAnimation();
        playSound(intent.getStringExtra(KEY_SOUND));
    }

    private void playSound(String asset) {
        if (asset == null) {
            return;
        }
        // openFd returns a descriptor into the package file, so the start offset and length select
        // just this asset. Any failure here leaves the animation playing without sound.
        try (AssetFileDescriptor fd = getAssets().openFd(asset)) {
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.prepare();
            player.start();
        } catch (Exception e) {
            // no sound for this animation
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Released whether or not playback finished, including a player whose prepare failed.
            player.release();
        }
        super.onDestroy();
    }
}
