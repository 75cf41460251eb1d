/*
 * Picks the caller or callee call fragment from the Bundle inside its intent and adds it once, on
 * first creation.
 */
package com.solvotix.onetonechat.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.onetonechat.component.MatchAskVideoChatFragment;
import com.solvotix.onetonechat.component.MatchNewAskedVideochatFragment;

/**
 * Host of the quick-match call screens: args "fragment_type" 2 is the caller, any other the callee.
 */
public class MatchVideochatActivity extends MobileActivity {

    public static Intent createIntent(Context context, Bundle args) {
        // The Bundle is nested under "args"; onCreate needs it to be present.
        return new Intent(context, MatchVideochatActivity.class).putExtra("args", args);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, when the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            Bundle args = getIntent().getBundleExtra("args");
            // getInt gives 0 for a missing key, so a Bundle without fragment_type opens the callee
            // screen.
            addFragment(android.R.id.content, args.getInt("fragment_type") == 2
                    ? MatchAskVideoChatFragment.newInstance(args) : MatchNewAskedVideochatFragment.newInstance(args));
        }
    }
}
