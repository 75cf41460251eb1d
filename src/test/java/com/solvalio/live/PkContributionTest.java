package com.solvalio.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NimRelay;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvalio.live.entity.RoomJoinInfo;
import com.solvalio.live.pk.entity.PkContribRankInfo;
import com.solvalio.live.pk.rank.PkContribRankFragment;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.OnStateChangeListener;
import com.solvotix.common.component.base.adapter.BaseRecyclerAdapter;
import com.solvotix.common.component.nim.NIMChatRoomManager;
import com.solvotix.common.component.nim.NIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import stubserver.Db;
import stubserver.LivePaths;

/**
 * PK contribution ranking: a viewer in a room in PK taps the room's top contributor on the PK
 * overlay and gets the room side's givers ranked by what they gave in this PK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PkContributionTest.App.class)
public class PkContributionTest extends LiveJobsBase {

    /** The app's Application as far as the room needs it (the cover loads through BaseApplication.getInstance()). */
    public static class App extends BaseApplication {
        @Override public void showMessage(String msg) { }
        @Override public void bindCallback(OnStateChangeListener l) { }
        @Override public boolean isLogin() { return true; }
        @Override public void logout2() { }
        @Override public ArrayList<Activity> getActivityStack() { return new ArrayList<>(); }
        @Override public Activity getTopActivity() { return null; }
        @Override public FragmentActivity getTopFragmentActivity() { return null; }
        @Override public void onMsgArrived(int fromType, String jsonBody) { }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rankListsTheRoomSideGivers() throws Exception {
        Db.Account red = account("13800000951", 2, "red");
        Db.Account blue = account("13800000952", 2, "blue");
        Db.Account small = account("13800000953", 1, "small");
        Db.Account big = account("13800000954", 1, "big");
        LivePaths.Room room = live.openRoom(red.userId);
        LivePaths.Room other = live.openRoom(blue.userId);
        live.startPk(room, other);
        live.pkGift(room.roomId, small.userId, 10);
        live.pkGift(room.roomId, big.userId, 40);
        live.pkGift(other.roomId, small.userId, 99);
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(me.yxAccount, me.yxToken, null);
        NIMChatRoomManager.observeChatRoomReceiveMessage(); // as MainActivity does at start
        NimRelay.get().awaitIo(5000);
        idle();

        RoomJoinInfo info = LiveHttpWrapper.joinRoom(red.userId, 1).blockingFirst();
        RxAndroidPlugins.reset(); // from here the PK countdown ticks on the main looper
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class).putExtra("joinInfo", info);
        FragmentActivity activity = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup().get();
        NimRelay.get().awaitIo(5000);
        // the overlay loads the PK once the player shows its first frame
        for (int i = 0; i < 50 && !"blue".equals(((TextView) activity.findViewById(R.id.tv_livepk_boss_other_facous_name)).getText().toString()); i++) {
            Thread.sleep(100);
            idle();
        }
        activity.findViewById(R.id.cl_livepk_boss_red_first_container).performClick();
        idle();

        PkContribRankFragment rank = find(activity.getSupportFragmentManager(), PkContribRankFragment.class);
        List<PkContribRankInfo> ranks = ((BaseRecyclerAdapter<PkContribRankInfo, ?>) recycler(rank.getView()).getAdapter()).getData();
        assertEquals(2, ranks.size());
        assertEquals(big.userId, ranks.get(0).getUserId());
        assertEquals(40, ranks.get(0).getContribEnergy());
        assertEquals(small.userId, ranks.get(1).getUserId());
    }
}
