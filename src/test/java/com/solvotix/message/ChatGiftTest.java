package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/**
 * Gifts in private chat: a special gift sent from the chat's gift board is paid on the server, shows as a gift row
 * and plays its full-screen animation; the server relays it and the peer's open chat shows it too.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest {

    @After
    public void tearDown() {
        ChatSessionHolder.getInstance().reset();
        DbManagerRegistry.closeDatabase();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static ActivityController<ChatMessageActivity> openChat(Db.Account self, Db.Account with) {
        User.get().setUserId((int) self.userId);
        User.get().setLoginToken(self.loginToken);
        User.get().setSessionKey(self.sessionKey);
        ChatSessionHolder.getInstance().getContactList().getContactsLiveData().setValue(new LinkedList<>());
        UserInfo target = new UserInfo();
        target.setUserId(with.userId);
        target.setName(with.nickName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessageActivity.class).putExtra("otherUserInfo", target);
        ActivityController<ChatMessageActivity> chat = Robolectric.buildActivity(ChatMessageActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static String lastGiftName(ChatMessageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.lmr_message_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        int last = list.getAdapter().getItemCount() - 1;
        return ((TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_gift_name)).getText().toString();
    }

    private static SVGAImageView awaitAnimation(ChatMessageActivity activity) throws InterruptedException {
        SVGAImageView animation = activity.findViewById(R.id.svg_live_special);
        for (int i = 0; i < 50 && animation.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return animation;
    }

    @Test
    public void specialGiftFromTheBoardPlaysAndReachesThePeer() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        DomainConfig.apiDomain = server.url();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Db.Account me = server.db().createAccount("13800000051", 1, "me");
        Db.Account peer = server.db().createAccount("13800000052", 2, "peer");
        me.diamond = 10000;
        String giftName = server.db().gift(4).giftName;

        ActivityController<ChatMessageActivity> mine = openChat(me, peer);
        mine.get().findViewById(R.id.img_message_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View board = null;
        for (Fragment f : mine.get().getSupportFragmentManager().getFragments()) if (f instanceof GiftBoardDialog) board = f.getView();
        RecyclerView gifts = board.findViewById(R.id.gift_recycler);
        gifts.measure(1080, 1920);
        gifts.layout(0, 0, 1080, 1920);
        gifts.getChildAt(3).performClick();   // gift 4: a special gift (type 2)
        board.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Db.GiftRecord sent = server.db().giftRecords.get(0);
        assertEquals(4, sent.giftId);
        assertEquals(peer.userId, sent.toUserId);
        assertEquals(giftName, lastGiftName(mine.get()));
        SVGAImageView animation = awaitAnimation(mine.get());
        assertNotNull(animation.getDrawable());
        assertEquals(View.VISIBLE, animation.getVisibility());
        mine.pause().stop().destroy();

        // the peer, chat with me open, signs in to NIM and gets the gift the server relayed (type 1 code 103)
        ChatSessionHolder.getInstance().reset();
        DbManagerRegistry.closeDatabase();
        ActivityController<ChatMessageActivity> theirs = openChat(peer, me);
        NIMManager.login(peer.yxAccount, peer.yxToken, null);
        assertTrue(server.nim().awaitDelivered(peer.userId, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(giftName, lastGiftName(theirs.get()));
        assertNotNull(awaitAnimation(theirs.get()).getDrawable());
    }
}
