package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.entity.User;
import com.solvotix.lovebirds.fragment.UserCenterFragment;
import com.solvotix.lovebirds.viewmodel.UserHomeViewModel;

/**
 * Hosts a user's profile page (own or another user's).
 */
public class UserCenterActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, long userId) {
        return new Intent(context, UserCenterActivity.class).putExtra("userId", userId);
    }

    public static Intent newIntent(Context context, long userId) {
        return createIntent(context, userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserHomeViewModel viewModel = ViewModelProviders.of(this).get(UserHomeViewModel.class);
        viewModel.setViewerId(User.get().getUserId());
        viewModel.setTargetUserId(getIntent().getLongExtra("userId", 0));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCenterFragment()).commit();
        }
    }
}
