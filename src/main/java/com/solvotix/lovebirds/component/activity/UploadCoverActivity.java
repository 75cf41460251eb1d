/*
 * Launches a screen that hosts EditHeadFragment across the whole content area. The one-argument
 * start passes denied as true.
 */
package com.solvotix.lovebirds.component.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvotix.lovebirds.fragment.EditHeadFragment;

/**
 * Asks for a cover (head picture) before sit-waiting can start (errors 2026/2027).
 */
public class UploadCoverActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        start(activity, true);
    }

    public static void start(Activity activity, boolean denied) {
        activity.startActivity(new Intent(activity, UploadCoverActivity.class).putExtra("denied", denied));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation, because a restored activity gets it back
        // from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EditHeadFragment()).commit();
        }
    }
}
