package com.solvotix.onetonechat.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.nim.NIMManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.view.GiftControlLayout;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubserver.CallPaths;
import stubserver.Db;
import stubserver.StubServer;

/** Gifts in a call, receiving side: a gift the caller sends during the call takes a combo lane on the callee's call screen. */
@RunWith(RobolectricTestRunner.class)
public class CallGiftReceivedTest {

    @After
    public void tearDown() {
        ChatSessionHolder.getInstance().reset();
        DbManagerRegistry.closeDatabase();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void giftFromTheCallerShowsOnTheCalleeScreen() throws Exception {
        StubServer server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        Db.Account caller = server.db().createAccount("13800000121", 1, "Tom");
        Db.Account callee = server.db().createAccount("13800000122", 2, "Lily");
        caller.diamond = 10000;
        login(callee);
        NIMManager.init(RuntimeEnvironment.getApplication());
        NIMManager.login(callee.yxAccount, callee.yxToken, null);
        ContactListManager contacts = ChatSessionHolder.getInstance().getContactList();
        contacts.getContactsLiveData().setValue(new LinkedList<>(contacts.fetchContacts().blockingFirst()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CallPaths.Room room = server.paths(CallPaths.class).open(caller, callee.userId, CallPaths.PAID);
        Bundle args = new Bundle();
        args.putParcelable("eventAvInfo", new EventAvInfo(300,
                "{\"from\":" + caller.userId + ",\"to\":" + callee.userId + ",\"sid\":" + room.sid + "}"));
        Intent intent = AvVideoChatActivity.createIntent(RuntimeEnvironment.getApplication(), 2, args);
        AvVideoChatActivity screen = Robolectric.buildActivity(AvVideoChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AskedVideoChatFragment call = screen.findFragment(AskedVideoChatFragment.class);
        call.getView().findViewById(R.id.iv_videochat_asked_wait_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        login(caller);                                   // he sends a rose from his call screen's gift board
        RxHttp.postEncryptForm("/gift/sendGift").add("touserid", callee.userId).add("giftid", 1).add("counts", 1)
                .add("scene", 1).asResponse(String.class).blockingFirst("");
        login(callee);
        server.nim().awaitDelivered(callee.userId, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, find(call.getView(), GiftControlLayout.class).getChildCount());
    }

    private static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void login(Db.Account a) {
        User.get().setUserId((int) a.userId);
        User.get().setLoginToken(a.loginToken);
        User.get().setSessionKey(a.sessionKey);
    }
}
