/*
 * Shows ReportFragment for the user id passed as "toUserId", which createIntent puts into the
 * intent; a missing id gives 0.
 */
package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvotix.lovebirds.fragment.ReportFragment;

/**
 * Hosts the report screen for one user.
 */
public class ReportActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, long userId) {
        return new Intent(context, ReportActivity.class).putExtra("toUserId", userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ReportFragment fragment = new ReportFragment();
            // Passed by setter and only on a fresh start, so after recreation the restored
            // fragment gets no id from here.
            fragment.setUserId(getIntent().getLongExtra("toUserId", 0));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
