/*
 * Opens a profile page. createIntent, and its alias newIntent, put the shown user's id under
 * "userId". onCreate copies the viewer and target ids into the activity-scoped UserHomeViewModel
 * and adds UserCenterFragment. onActivityResult closes the page when a chat opened from it asks to
 * go back.
 */
package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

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
        // Other parts open the page with "toUserId" and, from a live room, the room's "hostId".
        viewModel.setViewerId(getIntent().getLongExtra("hostId", 0));
        // "toUserId" wins over "userId", and with neither the target is 0. For example, an intent
        // holding only userId 42 yields 42. A missing "hostId" likewise leaves the viewer id at 0.
        viewModel.setTargetUserId(getIntent().getLongExtra("toUserId", getIntent().getLongExtra("userId", 0)));
        // This runs only on a fresh start, because a recreated activity gets UserCenterFragment
        // back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCenterFragment()).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chat opened from a live room (ChatMessageActivity.startForResult, 1000) answers 1: back to that room.
        if (requestCode == 1000 && resultCode == 1) finish();
    }
}
