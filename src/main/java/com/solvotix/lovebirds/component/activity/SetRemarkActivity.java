/*
 * Opens the remark editor for one user: createIntent packs the target id and current remark into
 * extras, and onCreate puts the id into the activity-scoped UserRemarkViewModel before adding
 * RemarkFragment over the whole content area.
 */
package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.lovebirds.fragment.RemarkFragment;
import com.solvotix.lovebirds.viewmodel.UserRemarkViewModel;

/**
 * Hosts the remark editor for one user.
 */
public class SetRemarkActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, long touserId, String remark) {
        return new Intent(context, SetRemarkActivity.class).putExtra("toUserId", touserId).putExtra("remark", remark);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes the model to this activity, so it outlives
        // configuration changes. A missing "toUserId" extra arrives as 0.
        UserRemarkViewModel viewModel = ViewModelProviders.of(this).get(UserRemarkViewModel.class);
        viewModel.setTouserId(getIntent().getLongExtra("toUserId", 0));
        // This runs only on a fresh start. After recreation the fragment manager restores
        // RemarkFragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RemarkFragment()).commit();
        }
    }
}
