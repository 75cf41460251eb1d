/*
 * Puts userId and listType from the intent into a GiftListViewModel scoped to this activity, then
 * adds ReceiveFragment, which can get the same view model through the activity.
 */
package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.lovebirds.fragment.ReceiveFragment;
import com.solvotix.lovebirds.viewmodel.GiftListViewModel;

/**
 * Hosts a user's gift list: listType 1 received, 2 given.
 */
public class ReceiveGiftActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, long userId, int listType) {
        return new Intent(context, ReceiveGiftActivity.class).putExtra("userId", userId).putExtra("listType", listType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so it survives recreation and is the same instance for fragments
        // that ask with this activity.
        GiftListViewModel viewModel = ViewModelProviders.of(this).get(GiftListViewModel.class);
        // Set on every onCreate, including recreation; missing extras give userId 0 and listType
        // 1.
        viewModel.setUserId(getIntent().getLongExtra("userId", 0));
        viewModel.setListType(getIntent().getIntExtra("listType", 1));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReceiveFragment()).commit();
        }
    }
}
