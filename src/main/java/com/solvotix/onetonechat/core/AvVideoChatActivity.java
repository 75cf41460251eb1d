/*
 * Opens the one-to-one call screen and uses the "beginType" extra to choose which call fragment
 * fills the window. The three static builders set those extras. Sit-and-wait passes JSON and a
 * join-channel flag, caller screens pass a function code and JSON, and callee screens pass a
 * Bundle through untouched.
 */
package com.solvotix.onetonechat.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.onetonechat.component.AskVideoChatFragment;
import com.solvotix.onetonechat.component.AskedVideoChatFragment;
import com.solvotix.onetonechat.component.SitWaitingFragment;
import com.solvotix.onetonechat.component.TryAskVideoChatFragment;
import com.solvotix.onetonechat.component.TryAskedVideochatFragment;

/**
 * Host of the 1v1 call screens. beginType 1: sit-and-wait, 2: callee of a paid call, 3: caller of a
 * paid call, 4: caller of a trial call, 5: callee of a trial call.
 */
public class AvVideoChatActivity extends MobileActivity {

    public static Intent createIntent(Context context, String sitWaitingJson, boolean isJoinChannel) {
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a Context that is not an
        // Activity, such as a service, which Android requires for such a start.
        return new Intent(context, AvVideoChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("beginType", 1).putExtra("json", sitWaitingJson).putExtra("isJoinChannel", isJoinChannel);
    }

    /**
     * This is started from an Activity, so no new-task flag is needed. The function extra is read
     * only for beginType 3 and 4.
     */
    public static void launch(FragmentActivity activity, int beginType, int function, String json) {
        activity.startActivity(new Intent(activity, AvVideoChatActivity.class)
                .putExtra("beginType", beginType).putExtra("function", function).putExtra("json", json));
    }

    /** Callee screens: args holds the incoming "eventAvInfo". */
    public static Intent createIntent(Context context, int beginType, Bundle args) {
        return new Intent(context, AvVideoChatActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("beginType", beginType).putExtra("args", args);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment already added, so adding another
        // here would stack a second call screen over it.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        // Only the two caller cases read this, and a missing extra reads as 1.
        int function = intent.getIntExtra("function", 1);
        Fragment fragment;
        switch (intent.getIntExtra("beginType", 0)) {
            case 1:
                fragment = SitWaitingFragment.newInstance(json, intent.getBooleanExtra("isJoinChannel", false));
                break;
            case 2:
                fragment = AskedVideoChatFragment.newInstance(intent.getBundleExtra("args"));
                break;
            case 3:
                fragment = AskVideoChatFragment.newInstance(function, json);
                break;
            case 4:
                fragment = TryAskVideoChatFragment.newInstance(function, json);
                break;
            case 5:
                fragment = TryAskedVideochatFragment.newInstance(intent.getBundleExtra("args"));
                break;
            // Any other beginType, including the 0 read when the extra is missing, closes the
            // screen at once with nothing shown.
            default:
                finish();
                return;
        }
        // The window's content frame is passed as the container, so the fragment needs no layout
        // of its own in this activity.
        addFragment(android.R.id.content, fragment);
    }
}
