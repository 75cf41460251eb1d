/*
 * Opens the rank page in a FunctionActivity, finds the recommend list and waits until its first
 * card plays the room's stream with the cover gone; it then hides the list and waits for playback
 * to stop and the cover to come back. The activity is launched with FunctionActivity.start and the
 * fragment's class name, then built by Robolectric from the intent that start recorded, since
 * Robolectric does not launch the next activity by itself.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.solvalio.live.rank.LiveRankFragment;
import com.solvalio.live.rank.RankRecommendFragment;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.lovebirds.PhoneScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

/**
 * Muted preview in the lobby's rank cards: a card on screen plays its room's stream and the video
 * replaces the cover once it renders; when the card is hidden the preview stops and the cover is back.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRankPreviewTest extends LiveJobsBase {


    @Test
    public void cardPreviewsTheRoomWhileShown() throws Exception {
        Db.Account host = account("13800000911", 2, "host");
        live.openRoom(host.userId);
        FunctionActivity.start(RuntimeEnvironment.getApplication(), null, LiveRankFragment.class.getName());
        // getNextStartedActivity takes the intent recorded by start; building from it keeps its
        // extras, among them the fragment name.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity activity = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        idle();
        Fragment recommend = find(activity.getSupportFragmentManager(), RankRecommendFragment.class);
        RecyclerView list = recommend.getView().findViewById(R.id.recycler_view);
        // the list may refresh meanwhile and bind a new card: look it up again on each check
        java.util.function.Supplier<View> cardNow = () -> {
            // This returns null before the first layout or while the card is being rebound; the
            // fallback to the list then makes findViewById search all of its children.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder == null ? list : holder.itemView;
        };
        await(() -> ((PLVideoTextureView) cardNow.get().findViewById(R.id.plv_video)).isPlaying()
                && cardNow.get().findViewById(R.id.iv_head).getVisibility() == View.GONE);
        // Once the wait passes, the card, video and cover are captured a single time, and the hide
        // checks below use these same references, so they follow the views that were playing.
        View card = cardNow.get();
        PLVideoTextureView video = card.findViewById(R.id.plv_video);
        View cover = card.findViewById(R.id.iv_head);
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, cover.getVisibility());
        PhoneScreen.layOut(activity);
        PhoneScreen.assertShows(cardNow.get().findViewById(R.id.afl_video));
        PhoneScreen.assertShows(cardNow.get().findViewById(R.id.plv_video));

        // Hiding the list is the only trigger for the stop; the captured video and cover are then
        // checked.
        list.setVisibility(View.GONE);
        await(() -> !video.isPlaying());
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, cover.getVisibility());
    }
}
