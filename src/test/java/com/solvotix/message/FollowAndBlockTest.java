package com.solvotix.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.LinkedList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/** In the private chat: follow and unfollow, block and unblock the peer; the server then holds each change. */
@RunWith(RobolectricTestRunner.class)
public class FollowAndBlockTest {
    private StubServer server;
    private Db.Account me;
    private Db.Account peer;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        DomainConfig.apiDomain = server.url();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000041", 1, "me");
        peer = server.db().createAccount("13800000042", 2, "peer");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        ChatSessionHolder.getInstance().getContactList().getContactsLiveData().setValue(new LinkedList<>());
    }

    @After
    public void tearDown() {
        ChatSessionHolder.getInstance().reset();
        DbManagerRegistry.closeDatabase();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void pick(ChatMessageActivity activity, int item) {
        activity.findViewById(R.id.img_message_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void followsUnfollowsBlocksAndUnblocksThePeer() {
        UserInfo target = new UserInfo();
        target.setUserId(peer.userId);
        target.setName(peer.nickName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessageActivity.class).putExtra("otherUserInfo", target);
        ChatMessageActivity activity = Robolectric.buildActivity(ChatMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.bt_message_facous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.db().isFollowing(me.userId, peer.userId));

        pick(activity, R.id.del_follow);
        assertFalse(server.db().isFollowing(me.userId, peer.userId));

        pick(activity, R.id.block);
        assertTrue(server.db().isBlocked(me.userId, peer.userId));
        assertTrue(ChatSessionHolder.getInstance().getBlackList().contains(peer.userId));

        pick(activity, R.id.block);
        assertFalse(server.db().isBlocked(me.userId, peer.userId));
    }
}
