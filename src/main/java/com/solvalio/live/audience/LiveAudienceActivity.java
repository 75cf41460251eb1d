/*
 * Runs the audience room screen from the join answer and the anchor list carried in its Intent.
 * onCreate builds three fragments for the first room and a fling detector. A vertical fling calls
 * moveTo, which joins the neighbouring anchor; once the server answers, it swaps the player and
 * special-gift fragments and tells the room fragment to switch. position and joinInfo always
 * describe the room on screen, because they change only after a successful join.
 */
package com.solvalio.live.audience;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.rxjava.rxlife.RxLife;
import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.binding.ActivityLiveAudienceBinding;
import com.solvalio.live.entity.LiveAnchor;
import com.solvalio.live.entity.RoomJoinInfo;
import com.solvalio.live.gift.SpecialGiftFragment;
import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.rxhttp.OnError;

import java.util.ArrayList;

/**
 * The audience's live room: the stream player under the room's boards and the special-gift layer.
 * A vertical swipe moves to the previous (down) or next (up) anchor of the list the room was
 * picked from.
 */
public class LiveAudienceActivity extends MobileActivity {

    ActivityLiveAudienceBinding binding;
    RoomJoinInfo joinInfo;
    ArrayList<LiveAnchor> anchors;
    int src;
    /**
     * Index of the current room in anchors. It starts from the Intent and follows each successful
     * moveTo.
     */
    int position;
    GestureDetectorCompat pageGesture;

    /**
     * Opens the room that joinRoom answered; src is where the join came from, position the room's
     * place in anchors (the list it was picked from).
     */
    public static void startAtPosition(FragmentActivity activity, int src, int position, RoomJoinInfo info, ArrayList<LiveAnchor> anchors) {
        Intent intent = new Intent(activity, LiveAudienceActivity.class);
        intent.putExtra("src", src);
        intent.putExtra("position", position);
        intent.putExtra("joinInfo", info);
        // A null list is replaced by an empty one, so this path always delivers an anchors extra.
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
        // Without a join answer there is no room to play, so the screen closes before any fragment
        // is added.
        if (joinInfo == null) {
            finish();
            return;
        }
        // On recreation the fragment manager restores the fragments itself; adding them again
        // would stack a second set.
        if (savedInstanceState == null) {
            // commitNow adds them at once, so moveTo's findFragmentById finds them in their
            // containers.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_live_prew, prewOf(joinInfo))
                    .add(R.id.fl_live_other, LiveAudienceFragment.newInstance(joinInfo.getUserId(), joinInfo.getRoomid(), joinInfo.getChatroomid()))
                    .add(R.id.fl_live_special_gift, SpecialGiftFragment.newInstance(joinInfo.getRoomid(), joinInfo.getUserId()))
                    .commitNow();
        }
        pageGesture = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings with no start event, or that move more sideways than vertically, are left
                // alone. For example, dy 60 with dx 200 returns false.
                if (e1 == null || Math.abs(e2.getY() - e1.getY()) <= Math.abs(e2.getX() - e1.getX())) return false;
                // Screen y grows downward, so an upward fling has e2 above e1 and goes to the next
                // anchor. e1.y 900 and e2.y 300 give position + 1.
                moveTo(e2.getY() < e1.getY() ? position + 1 : position - 1);
                return true;
            }
        });
        // swipes are observed only: the room's boards get them too
        addTouchListener(event -> {
            pageGesture.onTouchEvent(event);
            return false;
        });
    }

    private LiveAudiencePrewFragment prewOf(RoomJoinInfo info) {
        return LiveAudiencePrewFragment.newInstance(true, info.getLivepullUrl(), info.getLiveUrl(),
                info.getRoomid(), info.getUserId(), info.getLiveStatus(), info.getToLiveStatus(), info.getToLiveCover());
    }

    /** Joins the anchor at that place of the list and turns the screen to its room. */
    void moveTo(int next) {
        // Out-of-range places are ignored, so the first and last rooms simply stop the swipe. An
        // empty list, as from joinRoom's own opening, never moves.
        if (anchors == null || next < 0 || next >= anchors.size()) return;
        // Each swipe join sends the same src as the first join. RxLife.as ends the subscription
        // with this screen, so an answer that arrives after it closes does nothing.
        LiveHttpWrapper.joinRoom(anchors.get(next).getUserId(), src)
                .as(RxLife.as(this))
                .subscribe(info -> {
                    // These are set only on success. A failed join shows its error and keeps the
                    // current room and place.
                    position = next;
                    joinInfo = info;
                    ((OnPageChangedListener) getSupportFragmentManager().findFragmentById(R.id.fl_live_prew)).onPageChanged();
                    // The old player fragment is told of the change before this replace removes
                    // it. The room fragment in fl_live_other is kept and switched rather than
                    // replaced. commitNowAllowingStateLoss lets the swap run even if the answer
                    // arrives after the state was saved.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fl_live_prew, prewOf(info))
                            .replace(R.id.fl_live_special_gift, SpecialGiftFragment.newInstance(info.getRoomid(), info.getUserId()))
                            .commitNowAllowingStateLoss();
                    ((LiveAudienceFragment) getSupportFragmentManager().findFragmentById(R.id.fl_live_other))
                            .switchRoom(info.getUserId(), info.getRoomid(), info.getChatroomid());
                }, (OnError) error -> error.show());
    }
}
