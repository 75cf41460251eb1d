/*
 * Reads the call id, peer id and call time from its intent into an activity-scoped view model,
 * then adds the rating fragment once. After rating, it either shows the invite dialog or finishes.
 */
package com.solvotix.onetonechat.component.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.onetonechat.component.EvaluateFragment;
import com.solvotix.onetonechat.component.dialog.InviteDialog;
import com.solvotix.onetonechat.component.viewmodel.VideoEvaluateViewModel;

/**
 * Post-call rating screen; its view model carries the call (sid), the peer and the call time.
 */
public class EvaluateActivity extends MobileActivity {

    /**
     * NEW_TASK lets a non-activity context start it; toUserId and callTime are ints and must be
     * read back with getIntExtra.
     */
    public static Intent createIntent(Context context, long sid, int toUserId, int callTime, boolean needInvite) {
        return new Intent(context, EvaluateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("sid", sid).putExtra("toUserId", toUserId).putExtra("callTime", callTime).putExtra("needInvite", needInvite);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoEvaluateViewModel viewModel = ViewModelProviders.of(this).get(VideoEvaluateViewModel.class);
        // Missing extras fall back to 0.
        viewModel.setOpId(getIntent().getLongExtra("sid", 0));
        viewModel.setToUserId(getIntent().getIntExtra("toUserId", 0));
        viewModel.setScoreLevel(getIntent().getIntExtra("callTime", 0));
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            addFragment(android.R.id.content, new EvaluateFragment());
        }
    }

    /** After rating: the invite dialog (at most every two days) when asked for, else close. */
    public void showInviteDialog() {
        // InviteDialog.show runs only when needInvite is true; the activity finishes if needInvite
        // was false or show returned false.
        if (!getIntent().getBooleanExtra("needInvite", false) || !InviteDialog.show(this)) {
            finish();
        }
    }
}
