package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.common.component.DomainConfig;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.component.ChatMessageFragment;
import com.solvotix.message.dialog.IntegralDetailDialog;
import com.solvotix.message.dialog.MatchAwardDialog;
import com.solvotix.message.manager.ChatSessionHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/** Dialogs of the private chat: call-reward detail, match award, and clearing the official account's chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatDialogsTest {
    private StubServer server;
    private Db.Account me;
    private Db.Account peer;
    private ChatMessageDbManager messages;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        DomainConfig.apiDomain = server.url();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        me = server.db().createAccount("13800000051", 1, "me");
        peer = server.db().createAccount("13800000052", 2, "official");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
        ChatSessionHolder.getInstance().getContactList().getContactsLiveData().setValue(new LinkedList<>());
        messages = DbManagerRegistry.getManager("chat_message");
    }

    @After
    public void tearDown() {
        ChatSessionHolder.getInstance().reset();
        DbManagerRegistry.closeDatabase();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private ChatWrapperMsgEntity received(int type, IMMessageBaseEntity body) {
        return new ChatWrapperMsgEntity().setMsgId(System.nanoTime()).setFromId(peer.userId).setToId(me.userId)
                .setContactId(peer.userId).setMsgMediaType(type).setMsgSendStatus(2).setMsgBody(body).setMsgUpTime(1000);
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

    private static View row(ChatMessageActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.lmr_message_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void callRewardRowOpensItsDetail() {
        IMAudioChatOverEntity over = new IMAudioChatOverEntity();
        IMAudioChatOverEntity.IMAudioChatOverBodyEntity body = new IMAudioChatOverEntity.IMAudioChatOverBodyEntity();
        body.setM_dwCallTime(60);
        body.setM_llGenIntergral(20);
        body.setM_llGenIntergralGive(10);
        over.setBody(body);
        messages.insert(received(5, over)).blockingFirst();
        ChatMessageActivity activity = openChat();

        TextView reward = row(activity, 0).findViewById(R.id.tv_videochat_award);
        assertEquals("通话奖励+30积分", reward.getText().toString());
        reward.performClick();
        ChatMessageFragment chat = shown(activity.getSupportFragmentManager(), ChatMessageFragment.class);
        IntegralDetailDialog detail = shown(chat.getChildFragmentManager(), IntegralDetailDialog.class);
        assertEquals("赠送积分：+10\n充值积分：+20", ((TextView) detail.getView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void matchAwardRowOpensTheAwardDialog() {
        server.db().config.put("m1034", "50");
        JavaGlobalConfig.getInstance().obtainConfig();
        IMMessageBaseEntity<String> award = new IMMessageBaseEntity<>();
        award.setBody("20");
        messages.insert(received(8, award)).blockingFirst();
        ChatMessageActivity activity = openChat();

        View row = row(activity, 0);
        assertEquals("速配奖励+20赠送积分", ((TextView) row.findViewById(R.id.tv_award)).getText().toString());
        row.performClick();
        ChatMessageFragment chat = shown(activity.getSupportFragmentManager(), ChatMessageFragment.class);
        MatchAwardDialog dialog = shown(chat.getChildFragmentManager(), MatchAwardDialog.class);
        assertEquals(activity.getString(R.string.match_desc, "50"),
                ((TextView) dialog.getView().findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void clearsTheOfficialAccountsChat() {
        server.db().config.put("m1031", String.valueOf(peer.userId));
        JavaGlobalConfig.getInstance().obtainConfig();
        IMChatTextEmojiMsgEntity text = new IMChatTextEmojiMsgEntity();
        IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity content = new IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity();
        content.setM_szFromMsgBody("notice");
        text.setBody(content);
        messages.insert(received(1, text)).blockingFirst();
        ChatMessageActivity activity = openChat();
        RecyclerView list = activity.findViewById(R.id.lmr_message_list);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.img_message_more).performClick();
        DialogFragment confirm = shown(activity.getSupportFragmentManager(), DialogFragment.class);
        assertNotNull(confirm);
        confirm.getView().findViewById(R.id.bt_dialog_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, messages.queryPage(peer.userId, 1, 16).blockingFirst().size());
    }
}
