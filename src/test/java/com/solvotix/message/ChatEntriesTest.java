package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.solvalio.live.audience.LiveAudienceActivity;
import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.LinkedList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.LivePaths;
import stubserver.StubServer;

/**
 * The chat's ways out: remark and report screens for the peer, a video call to the peer, the live peer's preview
 * slider and her room, and the chat opened for a result from her room.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatEntriesTest {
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
        me = server.db().createAccount("13800000061", 1, "me");
        peer = server.db().createAccount("13800000062", 2, "peer");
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

    private ChatMessageActivity openChat() {
        UserInfo target = new UserInfo();
        target.setUserId(peer.userId);
        target.setName(peer.nickName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMessageActivity.class).putExtra("otherUserInfo", target);
        ChatMessageActivity activity = Robolectric.buildActivity(ChatMessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent pick(ChatMessageActivity activity, int item) {
        activity.findViewById(R.id.img_message_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void remarkAndReportScreensOpenForThePeer() throws Exception {
        me.remarks.put(peer.userId, "Bob");
        ChatMessageActivity chat = openChat();

        Activity remark = open(pick(chat, R.id.remark));
        assertEquals("Bob", ((EditText) remark.findViewById(R.id.et_content)).getText().toString());

        Activity report = open(pick(chat, R.id.report));
        RecyclerView reasons = report.findViewById(R.id.recycler_view);
        reasons.measure(1080, 1920);
        reasons.layout(0, 0, 1080, 1920);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        report.findViewById(R.id.bt_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(peer.userId, server.db().reports.get(0).toUserId);
    }

    @Test
    public void videoCallFromTheChatRingsThePeer() {
        me.diamond = 1000;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatMessageActivity chat = openChat();

        chat.findViewById(R.id.img_message_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(AvVideoChatActivity.class.getName(), call.getComponent().getClassName());
        CallPaths.Room room = server.paths(CallPaths.class).rooms.values().iterator().next();
        assertEquals(me.userId, room.from);
        assertEquals(peer.userId, room.to);
    }

    @Test
    public void previewOfTheLivePeerOpensHerRoom() throws Exception {
        LivePaths.Room room = server.paths(LivePaths.class).openRoom(peer.userId);
        ChatMessageActivity chat = openChat();

        // the slider plays the peer's stream; the badge says she is live
        assertEquals(View.VISIBLE, chat.findViewById(R.id.svg_message_uservideo).getVisibility());
        PLVideoTextureView player = find(chat.findViewById(R.id.hvl_message_uservideo), PLVideoTextureView.class);
        for (int i = 0; i < 50 && !player.isPlaying(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(player.isPlaying());
        LottieAnimationView badge = chat.findViewById(R.id.iv_video_chat);
        assertEquals("live_chat", badge.getImageAssetsFolder());
        assertEquals(View.VISIBLE, badge.getVisibility());

        badge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LiveAudienceActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(room.audience.contains(me.userId));
    }

    @Test
    public void chatOpenedFromThePeersRoomReturnsToIt() {
        server.paths(LivePaths.class).openRoom(peer.userId);
        // the peer's profile, opened from her live room, opens the chat for a result
        Intent profileIntent = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)
                .putExtra("toUserId", peer.userId).putExtra("hostId", peer.userId);
        Activity profile = Robolectric.buildActivity(UserCenterActivity.class, profileIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.btn_private_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult forResult = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(1000, forResult.requestCode);

        ChatMessageActivity chat = Robolectric.buildActivity(ChatMessageActivity.class, forResult.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.iv_video_chat).performClick();
        assertEquals(1, shadowOf(chat).getResultCode());
        assertTrue(chat.isFinishing());
        shadowOf(profile).receiveResult(forResult.intent, 1, null);
        assertTrue(profile.isFinishing());                    // and the profile gives way to the room
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
