/*
 * Enters a room whose host is in a PK, sends a gift from the gift board, and checks each effect on
 * the server and on screen: the gift record, the viewer's diamonds, the board's balance line, the
 * red side's PK value and a gift message in the room's chat. The red host owns the room, so the
 * whole gift value goes to the red side.
 */
package com.solvalio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.audience.LiveAudienceFragment;
import com.solvalio.live.base.bean.LiveGiftMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;
import stubserver.LivePaths;

/**
 * Sending a gift in a room during a PK: the viewer picks a gift on the room's gift board, the server
 * takes the price (the board's balance shows what is left), the room's chat shows the gift (605) and the host's side gains its PK energy (617).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomGiftTest extends LiveJobsBase {

    /**
     * Reads a TextView's text by id from the activity; a missing view, or one that is not a
     * TextView, makes it throw.
     */
    private static String text(FragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void boardGiftReachesTheRoomAndItsPkSide() throws Exception {
        Db.Account red = account("13800000951", 2, "red");
        Db.Account blue = account("13800000952", 2, "blue");
        LivePaths.Room room = live.openRoom(red.userId);
        live.startPk(room, live.openRoom(blue.userId));
        // 100 diamonds minus the price of 52 leaves 48, the value both balance checks expect.
        me.diamond = 100;
        FragmentActivity activity = enterRoom(red);
        // the PK overlay has loaded (the board then offers both hosts, the room's host chosen)
        await(() -> "blue".equals(text(activity, R.id.tv_livepk_boss_other_facous_name)));

        sendFromGiftBoard(activity, 2); // kiss, 52

        // Index 0 assumes this is the only gift the server has recorded.
        Db.GiftRecord sent = server.db().giftRecords.get(0);
        assertEquals(red.userId, sent.toUserId);
        assertEquals(room.roomId, sent.roomId);
        assertEquals(48, me.diamond);
        TextView balance = find(activity.getSupportFragmentManager(), com.solvotix.common.component.gift2.GiftBoardDialog.class)
                .getView().findViewById(R.id.balance_text);
        assertEquals("48", balance.getText().toString()); // the board's balance line, after the price is taken
        com.solvotix.lovebirds.PhoneScreen.layOut(balance.getRootView());
        com.solvotix.lovebirds.PhoneScreen.assertShows(balance.getRootView().findViewById(R.id.target_layout), "blue");   // both hosts offered
        // The PK value arrives asynchronously and is awaited; it equals the full price of 52.
        await(() -> "52".equals(text(activity, R.id.dt_livepk_boss_redvalue)));
        assertEquals("52", text(activity, R.id.dt_livepk_boss_redvalue));
        // The audience screen sits in fl_live_other, and its chat board's adapter holds the room's
        // messages.
        LiveAudienceFragment roomScreen = (LiveAudienceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_live_other);
        assertTrue(roomScreen.chatBoardFragment.chatAdapter.getData().stream()
                .anyMatch(m -> m instanceof LiveGiftMsg && ((LiveGiftMsg) m).getExtend().getGiftName().equals("kiss")));
    }
}
