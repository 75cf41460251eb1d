package com.solvalio.live.audience;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.R;
import com.solvalio.live.binding.ActivityLiveAudienceBinding;
import com.solvalio.live.entity.LiveAnchor;
import com.solvalio.live.entity.RoomJoinInfo;
import com.solvalio.live.gift.SpecialGiftFragment;
import com.solvotix.common.component.base.MobileActivity;

import java.util.ArrayList;

/**
 * The audience's live room: the stream player under the room's boards and the special-gift layer.
 */
public class LiveAudienceActivity extends MobileActivity {

    ActivityLiveAudienceBinding binding;
    RoomJoinInfo joinInfo;
    ArrayList<LiveAnchor> anchors;
    int src;
    int position;

    /**
     * Opens the room that joinRoom answered; src is where the join came from, position the room's
     * place in anchors (the list it was picked from).
     */
    public static void startAtPosition(FragmentActivity activity, int src, int position, RoomJoinInfo info, ArrayList<LiveAnchor> anchors) {
        Intent intent = new Intent(activity, LiveAudienceActivity.class);
        intent.putExtra("src", src);
        intent.putExtra("position", position);
        intent.putExtra("joinInfo", info);
        intent.putParcelableArrayListExtra("anchors", anchors == null ? new ArrayList<>() : anchors);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_audience);
        Intent intent = getIntent();
        src = intent.getIntExtra("src", 0);
        position = intent.getIntExtra("position", 0);
        joinInfo = intent.getParcelableExtra("joinInfo");
        anchors = intent.getParcelableArrayListExtra("anchors");
        if (joinInfo == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_live_prew, LiveAudiencePrewFragment.newInstance(true, joinInfo.getLivepullUrl(), joinInfo.getLiveUrl(),
                            joinInfo.getRoomid(), joinInfo.getUserId(), joinInfo.getLiveStatus(), joinInfo.getToLiveStatus(), joinInfo.getToLiveCover()))
                    .add(R.id.fl_live_other, LiveAudienceFragment.newInstance(joinInfo.getUserId(), joinInfo.getRoomid(), joinInfo.getChatroomid()))
                    .add(R.id.fl_live_special_gift, SpecialGiftFragment.newInstance(joinInfo.getRoomid(), joinInfo.getUserId()))
                    .commitNow();
        }
    }
}
