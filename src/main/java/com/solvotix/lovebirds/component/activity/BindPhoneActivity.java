/*
 * Activity that only shows BindPhoneFragment in the content view, passing the intent's
 * "backToFinish" int, or 0 when it is absent.
 */
package com.solvotix.lovebirds.component.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvotix.lovebirds.fragment.BindPhoneFragment;

/**
 * Hosts the bind-phone screen (login state 6).
 */
public class BindPhoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresh start only; after recreation the fragment manager restores the fragment, and
        // adding it again would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, BindPhoneFragment.newInstance(getIntent().getIntExtra("backToFinish", 0))).commit();
        }
    }
}
