/*
 * Hosts the chat screen in a single ChatMessageFragment. Callers launch it through start or
 * startForResult, which put the other user, an optional contact record and, in the result variant,
 * a host id into the intent. onCreate reads these back and hands them to the fragment. Leaving the
 * screen resets ChatSessionHolder's main user to null.
 */
package com.solvotix.message.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvotix.common.component.base.MobileActivity;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.message.manager.ChatSessionHolder;

/**
 * 消息聊天页面
 */
public class ChatMessageActivity extends MobileActivity {
    private UserInfo userInfo;
    private ContactPersonInfoBean contactPersonInfo;
    private long hostId;
    private ChatMessageFragment chatFragment;
    private boolean finished;
    public static void start(Activity context, UserInfo userInfo, ContactPersonInfoBean contactPersonInfoBean) {
        Intent intent = new Intent(context, ChatMessageActivity.class);
        intent.putExtra("otherUserInfo", userInfo);
        if (contactPersonInfoBean != null) {
            intent.putExtra("contactPersonInfoBean", contactPersonInfoBean);
        }
        context.startActivity(intent);
    }

    /**
     * Uses request code 1000, which the calling activity's onActivityResult must match.
     */
    public static void startForResult(Activity context,long hostId,UserInfo userInfo, ContactPersonInfoBean contactPersonInfoBean) {
        Intent intent = new Intent(context, ChatMessageActivity.class);
        intent.putExtra("hostId", hostId);
        intent.putExtra("otherUserInfo", userInfo);
        if (contactPersonInfoBean != null) {
            intent.putExtra("contactPersonInfoBean", contactPersonInfoBean);
        }
        context.startActivityForResult(intent,1000);
    }

    private void addChatFragment() {
        ChatMessageFragment chatMessageFragment = findFragment(ChatMessageFragment.class);
        // A fragment found here, such as one restored on recreation, is kept, and chatFragment
        // stays null.
        if (chatMessageFragment != null) {
            return;
        }
        chatFragment = ChatMessageFragment.newInstance(userInfo, contactPersonInfo);
        chatFragment.setRoomId(hostId);
        addFragment(android.R.id.content, chatFragment);
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        this.userInfo = intent.getParcelableExtra("otherUserInfo");
        this.contactPersonInfo = intent.getParcelableExtra("contactPersonInfoBean");
        // Defaults to -1 when launched through start, and that value still reaches setRoomId.
        hostId = intent.getLongExtra("hostId", -1);
    }

    @Override
    public void finish() {
        // Marks the exit as handled so onDestroy skips clearing the main user a second time.
        finished = true;
        if (ChatSessionHolder.getInstance().getContactList() != null) {
            ChatSessionHolder.getInstance().getContactList().refresh();
        }
        ChatSessionHolder.getInstance().setMainUser((UserInfo) null);
        super.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window styling runs before super.onCreate, and the extras must be read before
        // addChatFragment because the fragment is built from them.
        WindowUtil.setStatusBarFontToBlack(getWindow());
        setTranslucentStatusBar();
        super.onCreate(savedInstanceState);
        readIntentExtras();
        addChatFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers destruction without finish(), so the main user is still reset.
        if (!finished) {
            ChatSessionHolder.getInstance().setMainUser((UserInfo) null);
        }
    }
}
