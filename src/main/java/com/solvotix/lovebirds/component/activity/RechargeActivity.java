/*
 * Activity that only shows RechargeFragment in the content view.
 */
package com.solvotix.lovebirds.component.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvotix.lovebirds.fragment.RechargeFragment;

/**
 * Hosts the recharge page.
 */
public class RechargeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresh start only; on recreation the restored fragment is kept instead of a second one
        // being added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RechargeFragment()).commit();
        }
    }
}
