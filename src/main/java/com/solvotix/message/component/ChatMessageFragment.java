/*
 * Shows a one-to-one chat with a target user and keeps the on-screen list, the local database and
 * the contact list in step. Older history arrives in pages from the view model and is put at the
 * head of the list; outgoing text, pictures and gifts are appended at the tail, saved, and
 * summarised into the contact list. Incoming messages and follow notices arrive as EventBus events
 * and are only shown, not saved here, while gift notices from the dispatcher callback may start a
 * special-gift animation. onCreate must run first, because it reads the arguments from newInstance
 * and builds the list, adapter and managers that onCreateView, onViewCreated and onResume all use.
 * Sending text or pictures first asks the server whether the chat is allowed, and only then shows
 * and sends the message.
 */
package com.solvotix.message.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.BaseApplication;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.gift2.GiftBoardDialog;
import com.solvotix.common.component.gift2.GiftPriceDialog;
import com.solvotix.common.component.entity.EventAvInfo;
import com.solvotix.common.component.entity.EventFacousInfo;
import com.solvotix.common.component.entity.EventGiftPriceInfo;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.SpecialGiftInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.entity.UserSitingStreamFlagInfo;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.common.component.nim.message.NIMChatManager;
import com.solvotix.common.component.nim.message.NIMGift;
import com.solvotix.common.component.dialog2.PermissionDialogFragment;
import com.solvotix.common.component.dialog2.PermissionUtils;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.SpecialGiftManager;
import com.solvotix.common.component.widget.SmoothScrollLayoutManager;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.message.R;
import com.solvotix.message.adapter.MessageListAdapter;
import com.solvotix.message.binding.UserProfileBinding;
import com.solvotix.message.dialog.IntegralDetailDialog;
import com.solvotix.message.dialog.MatchAwardDialog;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;
import com.solvotix.message.msgbuilder.ImageUploader;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.message.viewmodel.ChatMessageViewModel;
import com.solvotix.utils.SpanUtils;
import com.solvotix.utils.ToastUtils2;
import com.example.album.PhotoBrowseDF;
import com.example.album.PhotoListActivity;
import com.example.album.entity.PhotoItem;

import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

/**
 * 聊天消息界面
 */
public class ChatMessageFragment extends BaseFragment implements View.OnClickListener, OnItemChildClickListener<ChatWrapperMsgEntity>, GiftBoardDialog.OnGiftSendListener, OnItemClickListener<ChatWrapperMsgEntity>, IYXMsgHolder {

    /**
     * Data-binding object for the chat layout, created in onCreateView; every view access below
     * goes through it, so it is null until then.
     */
    UserProfileBinding binding;
    /**
     * Adapter built in onCreate over the same messageList instance, so every change to that list
     * must be followed by a matching notify call with the same index.
     */
    MessageListAdapter messageAdapter;
    /**
     * A LinkedList shared with the adapter: older pages are inserted at index 0 and new messages
     * are added at the end, so index 0 is always the oldest loaded message.
     */
    List<ChatWrapperMsgEntity> messageList;
    ChatMessageViewModel messageViewModel;
    /**
     * Starts as the parcel passed to newInstance and is replaced by the server copy each time
     * onResume's profile request succeeds.
     */
    UserInfo targetUser;
    /**
     * Optional: absent when newInstance got a null bean. appendMessage stores back whatever
     * upsertContact returns, and follow changes skip the contact list while it is null.
     */
    ContactPersonInfoBean contactInfo;
    ContactListManager chatManager;
    /**
     * Changed only by blockUser and unblockUser, after the server accepts; it starts false, so the
     * menu first offers the block action.
     */
    private boolean isBlacked;
    /**
     * Created in onCreateView with the gift animation view; showSpecialGift checks it for null
     * before playing.
     */
    private SpecialGiftManager specialGiftManager;
    /**
     * Kept so onGiftSent can close the panel after a gift of type 2.
     */
    private GiftBoardDialog giftPanel;
    /**
     * Request code for the photo picker; onActivityResult reads the selected photos only when the
     * result carries this code.
     */
    private static final int REQ_PICS = 256;
    /**
     * Parsed from the config value under key m1031 and left at 0 when that value is empty. When it
     * equals the target's id, the page treats the chat as one with itself: no profile navigation,
     * a clear-history action instead of the menu, and an official label next to the name.
     */
    private int selfUserId;
    /**
     * Set through setRoomId. It is compared with both user ids to decide whether a tap on the live
     * animation closes the page or joins the room, and joinLiveRoom passes whether it is above
     * zero.
     */
    private long roomId;

    /**
     * Kept while showing so a later price event updates the open dialog instead of opening a
     * second one.
     */
    private GiftPriceDialog giftDialog;


    /**
     * Written as 102 or 112 just before the camera, audio and storage permission request, then
     * read by invokeVideoChatRequest, so it must be set before that request starts.
     */
    private int videoChatType = 102;
    /**
     * Looked up from the registry under the key chat_message and cast; used for saving sent
     * messages, status updates and the picture query.
     */
    private ChatMessageDbManager messageDao;

    /**
     * Sends the block request. Only on success does it record the user as blocked in the contact
     * list and flip isBlacked; a failure only shows the server's message. RxLife ties the result
     * to this fragment's lifecycle on the main thread.
     */
    private void blockUser() {
        RxHttp.postEncryptForm("/userBlack/createBlack").add("blackUserid", targetUser.getUserId()).asResponse(String.class).as(RxLife.asOnMain(this)).subscribe(r -> {
            chatManager.addBlackUser(targetUser.getUserId());
            isBlacked = true;
            ToastUtils.showShort("拉黑成功");
        }, (OnError) error -> ToastUtils2.showCenteredShortToast(error.getErrorMsg()));
    }

    /**
     * Mirror of blockUser: on success it removes the user from the contact list's blocked users
     * and clears isBlacked.
     */
    private void unblockUser() {
        RxHttp.postEncryptForm("/friend/delBlackUser").add("touserId", targetUser.getUserId()).asResponse(String.class).as(RxLife.asOnMain(this)).subscribe(r -> {
            chatManager.removeBlackUser(targetUser.getUserId());
            isBlacked = false;
            ToastUtils.showShort("移除成功");
        }, (OnError) error -> ToastUtils2.showCenteredShortToast(error.getErrorMsg()));
    }

    /**
     * Returns with a toast when there is no list or it is empty. Otherwise it shows a confirm
     * dialog whose positive button is handled by ConfirmDeleteChatListener, which receives this
     * fragment.
     */
    private void confirmClearMessages() {
        if (messageList == null || messageList.size() == 0) {
            ToastUtils.showShort("没有要清理的数据");
            return;
        }
        DialogBuilder.newInstance(2)
            .setContent("确定删除全部消息吗?")
            .setNegativeText("取消")
            .setPositiveText("确定")
            .setOnButtonClickListener(new ConfirmDeleteChatListener(this))
            .show(activity.getSupportFragmentManager());
    }

    /**
     * Runs at the end of onViewCreated, after the adapter and view model are wired, so the
     * watchers it adds can rely on both. The dispatcher registration made here is undone in
     * onDestroy.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {

        // 监听NIM发过来的数据
        NIMDispatcher.registerIPrivateChatMsgHolder(this);

        // 输入框
        binding.inputEdit.addTextChangedListener(new MessageInputWatcher(this));

        // 列表滚动监听
        binding.recyclerView.addOnScrollListener(new PagingScrollListener(this));

        // Treats "same left and right, both top and bottom moved up" as the soft keyboard opening.
        // For example, top 1800 to 1100 and bottom 1900 to 1200 with unchanged sides scrolls the
        // list to its last item, so the newest message stays above the keyboard.
        binding.inputEdit.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // 左右不变且上下都缩小，说明弹出了输入法
            if (left == oldLeft && right == oldRight && oldTop > top && oldBottom > bottom) {
                binding.recyclerView.scrollToPosition(messageList.size() - 1);
            }
        });


        // 设置当前会话的userinfo
        ChatSessionHolder.getInstance().setMainUser(targetUser);
        // 清除红点
        chatManager.clearUnread(contactInfo);
    }

    /**
     * Finds the class by name through ObjectInject and calls its static joinRoom(long, int,
     * boolean) with the target id, 9, and whether roomId is above zero. Any exception, such as a
     * missing class or method, is printed and swallowed, so nothing visible happens.
     */
    private void joinLiveRoom() {
        try {
            Class<?> aClass = ObjectInject.getInstance().getClass("LiveHttpWrapper");
            Method method = aClass.getDeclaredMethod("joinRoom", long.class, int.class, boolean.class);
            method.invoke(null, targetUser.getUserId(), 9, roomId > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early on a null intent. Otherwise it handles only results that carry REQ_PICS
        // and RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQ_PICS && resultCode == Activity.RESULT_OK) {
            // Reads the picked photos from the extra selectPhotoList.
            ArrayList<PhotoItem> photoes = data.getParcelableArrayListExtra("selectPhotoList");
            for (PhotoItem photoItem : photoes) {
                // Each photo is appended as a local picture message before its upload starts, so
                // it appears at once. Uploads run independently and may finish in any order, and
                // onPhotoUploaded finds the right message by its local path. A failed upload calls
                // it with an empty URL, which marks that message as failed.
                final String imgPath = photoItem.getPath();

                // 先显示本地图片然后再传给服务器
                createMessage(3, imgPath);
                new ImageUploader(4, 1, imgPath)
                    .compressAndUpload()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        onPhotoUploaded(result.getFilePath(), result.getUrl());
                    }, throwable -> onPhotoUploaded(imgPath, ""));
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_message_back) {
            activity.finish();
        } else if (view.getId() == R.id.tv_message_username) {
            // A chat with oneself has no profile page to open.
            if (selfUserId == targetUser.getUserId()) {
                return;
            }
            // The profile activity class is resolved by name through ObjectInject and receives the
            // target id and a comefrom value of 17.
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("UserCenterActivity"));
            intent.putExtra("toUserId", targetUser.getUserId());
            intent.putExtra("comefrom", 17);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.bt_message_facous) {
            // 添加关注
            follow(targetUser.getUserId());
        } else if (view.getId() == R.id.img_message_more) {
            if (selfUserId == targetUser.getUserId()) {
                // 清空聊天界面的数据
                confirmClearMessages();
            } else {
                // 查看更多
                showMoreMenu(view);
            }
        } else if (view.getId() == R.id.img_message_video) {
            // 发起视频电话请求
            videoChatType = 102;
            // The call type must be stored before the permission request, because the call itself
            // is started later from invokeVideoChatRequest, which reads videoChatType.
            MediaPermissions.requestCameraAudioStorage(this);
        } else if (view.getId() == R.id.iv_video_chat) {
            // updateVideoStream sets the asset folder live_chat only when a live pull URL exists,
            // so this folder name marks the preview as a live stream rather than a chat preview.
            if (binding.animationView.getImageAssetsFolder().equals("live_chat")) {
                // If roomId equals either the target's id or the current user's id, the page sets
                // result 1 and finishes instead of joining the room.
                if (targetUser.getUserId() == roomId || User.get().getUserId() == roomId) {
                    // 关闭当前页面
                    activity.setResult(1);
                    activity.finish();
                } else {
                    // 进入对方直播间
                    joinLiveRoom();
                }
            } else {
                // 发起视频电话请求
                videoChatType = 112;
                MediaPermissions.requestCameraAudioStorage(this);
            }
        } else if (view.getId() == R.id.svg_message_uservideo) {
            // Same live-stream check as the preview button, but without the video-call fallback
            // when the preview is not live.
            if (binding.animationView.getImageAssetsFolder().equals("live_chat")) {
                if (targetUser.getUserId() == roomId || User.get().getUserId() == roomId) {
                    // 关闭当前页面
                    activity.setResult(1);
                    activity.finish();
                } else {
                    // 进入对方直播间
                    joinLiveRoom();
                }
            }
        } else if (view.getId() == R.id.img_message_gift) {
            // Send mode 0, targeted at this user; the panel calls onGiftSent on this fragment
            // after a gift is sent.
            giftPanel = GiftBoardDialog.newInstance(1)
                .setSendMode(0)
                .setSelectedTargetId(targetUser.getUserId())
                .setSendListener(this);
            giftPanel.show(getFragmentManager());
        } else if (view.getId() == R.id.img_message_picture) {
            // 打开相册选择图片
            // 发图片之前去后台走一波校验
            HttpCommonWrapper.checkPrivateChat(targetUser.getUserId(), 1, "", 0)
                .as(RxLife.asOnMain(this))
                .subscribe(r -> MediaPermissions.requestCameraStorage(this),
                    (OnError) error -> ToastUtils2.showCenteredShortToast(error.getErrorMsg()));

        } else if (view.getId() == R.id.bt_message_send) {
            // The text is read before the field is cleared on the next line; reading it afterwards
            // would always give an empty string.
            String inputContent = binding.inputEdit.getText().toString();
            // The input is cleared before validation and before the server check. If the check
            // refuses the text, it is not sent and the server's reason is shown.
            binding.inputEdit.setText("");

            // 发送消息之前去后台走一波校验
            if (TextUtils.isEmpty(inputContent)) {
                // Empty input stops here, before any server call, and the field has already been
                // cleared.
                ToastUtils2.showCenteredShortToast("请输入消息内容");
                return;
            }
            // Server check with type 0 and the text. Only on success is the message shown, saved
            // and sent; errors go to ChatSendErrorHandler.INSTANCE. There is no RxLife binding
            // here, only a switch to the main thread.
            HttpCommonWrapper.checkPrivateChat(targetUser.getUserId(), 0, inputContent, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> {
                    // createMessage appends and saves the entity first, so the message is on
                    // screen before the send call starts.
                    final ChatWrapperMsgEntity entity = createMessage(1, inputContent);
                    NIMChatManager.sendTextMsg(entity.getToId(), inputContent);
                }, ChatSendErrorHandler.INSTANCE);

        } else if (view.getId() == R.id.img_tip_close) {
            binding.actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Registers with EventBus before the argument check, so the unregister in onDestroy always has
     * a matching registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // The target user is required: every later step reads it, and newInstance refuses a null
        // one.
        targetUser = args.getParcelable("userInfo");
        String userId = JavaGlobalConfig.getInstance().getConfig("m1031");
        if (!TextUtils.isEmpty(userId)) {
            selfUserId = Integer.parseInt(userId);
        }
        contactInfo = args.getParcelable("contactPersonInfoBean");

        // The view model is scoped to this fragment, so it is shared across its view re-creations.
        messageViewModel = ViewModelProviders.of(this).get(ChatMessageViewModel.class);
        messageList = new LinkedList<>();
        // The adapter gets the target user and the very list instance that the rest of the
        // fragment mutates.
        messageAdapter = new MessageListAdapter(targetUser, messageList);
        chatManager = ChatSessionHolder.getInstance().getContactList();
        messageDao = (ChatMessageDbManager) DbManagerRegistry.getManager("chat_message");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment host attaches the root returned below.
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_message_fragment, container, false);

        // The gift animation manager needs the inflated view and the fragment lifecycle, so it can
        // only be built after inflation.
        specialGiftManager = new SpecialGiftManager(activity, getLifecycle(), binding.giftAnimView);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate and initListeners so no more events reach this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);

        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
    }

    // 监听关注
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFacousInfo event) {
        // Reacts only when the target followed the current user. The notice is built locally and
        // shown as an incoming message, which appendIncomingMessage does not save to the database.
        if (event.getFrom() == targetUser.getUserId() && event.getTo() == User.get().getUserId()) {
            final ChatWrapperMsgEntity msg = ChatMessageBuilder.createEmojiTextMessage(targetUser, "系统通知：对方关注了你");
            appendIncomingMessage(msg);
        }
    }

    @Override
    public void onMsgArrived(int msgType, String jsonMsg) {
        // Type 103 shows a gift only when the target sent it; type 104 also shows it when the
        // target received it. showSpecialGift then ignores any gift whose show flag is not 2.
        if (msgType == 103) {
            NIMGift nimGift = GsonUtils.fromJson(jsonMsg, NIMGift.class);
            if (nimGift.getFrom() == targetUser.getUserId()) {
                showSpecialGift(nimGift.getGiftid(), nimGift.getIsShow());
            }
        } else if (msgType == 104) {
            NIMGift nimGift = GsonUtils.fromJson(jsonMsg, NIMGift.class);
            if (nimGift.getFrom() == targetUser.getUserId() || nimGift.getTo() == targetUser.getUserId()) {
                showSpecialGift(nimGift.getGiftid(), nimGift.getIsShow());
            }
        }
    }

    @Override
    public void onPause() {
        // Releasing the preview only while its slider is visible avoids touching a player that
        // updateVideoStream never started.
        super.onPause();
        // The video preview is stopped (released) only while the slider is visible.
        if (binding.sliderLayout.getVisibility() == View.VISIBLE) {
            binding.hotVideoLayout.releaseVideo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to MediaPermissions, which receives this fragment and
        // the request code.
        MediaPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the profile on each resume. On success it rebinds the views, replaces
        // targetUser and passes an empty chat URL to updateVideoStream, so only a live pull URL
        // can start a preview from here. For example, an empty live URL makes updateVideoStream
        // return at its first check.
        RxHttp.postEncryptForm("/userHome/getViewHomeInfo").add("touserid", targetUser.getUserId()).asResponse(UserInfo.class).as(RxLife.asOnMain(this)).subscribe(user -> {
            binding.setUserInfo(user);
            this.targetUser = user;
            updateVideoStream(user.getUserId(), user.getTryChatFlag(), "", user.getVideolivePullUrl());

            //刷新到【会话列表】
            ChatSessionHolder.getInstance().getContactList().updateUserPicName(user.getUserId(), user.getUserPic(), user.getName()).subscribe();
            // Follow state is stored as a boolean: true only when isFollow is exactly 1.
            ChatSessionHolder.getInstance().getContactList().setFollow(user.getUserId(), user.getIsFollow() == 1);
            ChatSessionHolder.getInstance().getContactList().updateVipInfo(user.getUserId(), user.getVlevel(), user.getIsLockMaster()).subscribe();
            // The server may send "99+" instead of a number. That value is stored as 100. Any
            // other value that does not parse as an int is skipped.
            if (!"99+".equals(user.getSweetStars())) {
                // For example, "37" is stored as 37, "99+" takes the branch below and is stored as
                // 100, and "abc" is only logged.
                try {
                    ChatSessionHolder.getInstance().getContactList().updateSweetStars(user.getUserId(), Integer.parseInt(user.getSweetStars())).subscribe();
                } catch (NumberFormatException e) {
                    FxLog.printLogD("ChatMessageFragment", "sweetStars:" + user.getSweetStars());
                }
            } else {
                ChatSessionHolder.getInstance().getContactList().updateSweetStars(user.getUserId(), 100).subscribe();
            }
        }, throwable -> FxLog.printLogD("ChatMessageFragment", "getViewHomeInfo:" + throwable.getMessage()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The tip text comes from config key m1019, with the built-in warning as its default.
        String locationTip = JavaGlobalConfig.getInstance().getConfig("m1019",
            " 若聊天中发现骚扰诈骗、冒充官方或监管机关人员，请立即举报。");

        // 显示提示文字
        if (!TextUtils.isEmpty(locationTip)
            && selfUserId != targetUser.getUserId()) {
            // Leading spaces put a gap before the scrolling text. The TextView only runs its
            // marquee while selected, hence setSelected(true).
            String text = "              " + locationTip;
            binding.locationText.setText(text);
            binding.locationText.setSelected(true);
        } else {
            // Without tip text, or in a chat with oneself, the whole tip bar is hidden.
            binding.actionLayout.setVisibility(View.GONE);
        }

        // Vertical and not reversed: position 0 is the top, the oldest message.
        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(activity, LinearLayout.VERTICAL, false);
        binding.recyclerView.setLayoutManager(smoothScrollLayoutManager);
        // A change duration of 0 removes the cross-fade when an item is rebound, as happens on
        // every send-status update.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.recyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemChildClick(this);
        messageAdapter.setOnItemClickListener(this);
        // 绑定点击事件
        binding.setClick(this);
        // In a chat with oneself the follow button is bound as already followed.
        binding.setFollowed((selfUserId == targetUser.getUserId()));
        binding.setUserInfo(targetUser);
        binding.setUser(User.get());
        // Mute is bound from whether the channel matches 3004.
        binding.setMute(ChannelConfigManager.getInstance().isChannelMatch("3004"));
        //设置用户名标签
        if (targetUser.getUserId() == selfUserId) {
            // In a chat with oneself, the name is followed by the official label image.
            TextView title = binding.ageText;
            SpanUtils builder = new SpanUtils();
            builder.append(targetUser.getName() + " ");
            builder.appendImage(R.drawable.official_label, 2);
            title.setText(builder.create());
        } else {
            binding.ageText.setText(targetUser.getName());
        }
        //监听【分页列表】的变化
        messageViewModel.getMessages().observe(this, chatWrapperMsgEntities -> {
            // Empty pages are ignored, so they cause no insert and no scroll.
            if (chatWrapperMsgEntities.size() > 0) {

                // Despite its name, this holds the last completely visible position, taken before
                // the insert moves everything down.
                int firstVisiablePosition = smoothScrollLayoutManager.findLastCompletelyVisibleItemPosition();
                int oldSize = messageList.size();
                // Older messages go in front of what is already shown.
                messageList.addAll(0, chatWrapperMsgEntities);
                messageAdapter.notifyItemRangeInserted(0, chatWrapperMsgEntities.size());
                if (messageList.size() > chatWrapperMsgEntities.size()) {
                    // Rebinds the previously shown items, which now start at the page size. For
                    // example, with 20 old items and a page of 15, positions 0 to 14 are inserted
                    // and 15 to 34 are changed.
                    messageAdapter.notifyItemRangeChanged(chatWrapperMsgEntities.size(), oldSize);
                }
                // The first page scrolls to its last item, the newest message: a page of 20
                // scrolls to position 19.
                if (oldSize == 0) {
                    binding.recyclerView.scrollToPosition(chatWrapperMsgEntities.size() - 1);
                } else {

                    // Moves the view to where the old last visible row now sits. For example, if
                    // row 5 was last visible and 15 messages were prepended, it scrolls to 19. The
                    // check below skips the scroll for a result below zero, such as -1 from a page
                    // of 1 when no row was fully visible.
                    int position = firstVisiablePosition + chatWrapperMsgEntities.size() - 1;
                    if (position >= 0) {

                        binding.recyclerView.smoothScrollToPosition(position);
                    }
                }
            }
        });
        //设置【用户信息】到分页数据源
        messageViewModel.setUserInfo(targetUser);
        //通知【分页列表】开始数据加载
        messageViewModel.loadFirstPage();
        //注册监听事件
        initListeners();
    }

    /**
     * Shows the camera and storage permission explanation; its button repeats the camera and
     * storage request.
     */
    void checkLazyLoad() {
        PermissionDialogFragment.showCameraStoragePermission(getChildFragmentManager(), (dialog, which) -> MediaPermissions.requestCameraStorage(this));
    }

    /**
     * Shows the camera and storage explanation; its button hands the request to PermissionUtils
     * with the host activity.
     */
    void showMicrophoneDialog() {
        PermissionDialogFragment.showCameraAndStoragePermission(getChildFragmentManager(), (dialog, which) -> PermissionUtils.requestPermission(getActivity()));
    }

    /**
     * Shows the camera, microphone and storage explanation for video chat; its button repeats the
     * combined request.
     */
    void showVideoChatDialog() {
        PermissionDialogFragment.showCameraMicAndStoragePermission(getChildFragmentManager(), "视频聊", (dialog, which) -> MediaPermissions.requestCameraAudioStorage(this));
    }

    /**
     * Shows the settings dialog for video chat; its button hands over to PermissionUtils with the
     * host activity.
     */
    void showVideoChatPermissionDialog() {
        PermissionDialogFragment.showSettingsPermission(getChildFragmentManager(), "视频聊", (dialog, which) -> PermissionUtils.requestPermission(getActivity()));
    }

    /**
     * Debug and test builds open the picker without a camera; otherwise an EventAvInfo with -5 is
     * posted first. Both start the picker for a result under REQ_PICS, which onActivityResult
     * handles.
     */
    void openPhotoPicker() {
        Intent i;
        if (BaseApplication.isDebug || BaseApplication.isTestMode) {
            i = PhotoListActivity.getNoCameraIntent(getContext(), 9);
        } else {
            EventBus.getDefault().post(new EventAvInfo(-5));
            i = PhotoListActivity.getIntent(getContext(), 9);
        }
        startActivityForResult(i, REQ_PICS);
    }

    /**
     * Looks up the method by name through ObjectInject and does nothing if it is null. Otherwise
     * it calls it statically with the activity, the target id, 1, the stored videoChatType and 0;
     * access and invocation errors are only printed.
     */
    void invokeVideoChatRequest() {
        Method method = ObjectInject.getInstance().getMethod("videoChatHttpRequest");
        if (method != null) {
            method.setAccessible(true);
            try {
                method.invoke(null, activity, targetUser.getUserId(), 1, videoChatType, 0);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must be called before onResume or the preview clicks to affect their room checks; until then
     * roomId is 0.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * @param targetUser 对方的用户信息
     * @param bean       会话
     * @return 聊天页面
     */
    public static ChatMessageFragment newInstance(UserInfo targetUser, ContactPersonInfoBean bean) {
        // A null target is rejected at once, since every lifecycle step reads it. The contact bean
        // is optional and is simply not put in the arguments when null.
        if (targetUser == null) {
            throw new IllegalArgumentException("otherUserInfo must not be null");
        }
        ChatMessageFragment fragment = new ChatMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", targetUser);
        if (bean != null) {
            bundle.putParcelable("contactPersonInfoBean", bean);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Path for outgoing messages: append at the end, notify that index, scroll to it, save on the
     * IO scheduler without waiting, then update the contact list with the message summary.
     */
    private void appendMessage(@NonNull ChatWrapperMsgEntity msg) {
        messageList.add(msg);
        messageAdapter.notifyItemInserted(messageList.size() - 1);
        binding.recyclerView.scrollToPosition(messageList.size() - 1);
        // The insert is fire-and-forget; the list shows the message whether or not the save
        // succeeds.
        messageDao.insert(msg).subscribeOn(Schedulers.io()).subscribe();
        //刷新【会话列表】
        contactInfo = chatManager.upsertContact(contactInfo, ChatMessageBuilder.getMessageSummary(msg.getMsgBody()), targetUser);
    }

    /**
     * On success the bound profile is marked as not followed, the name label is shown again, and
     * the contact's follow flag is cleared when a contact exists; failures show a fixed message.
     */
    private void cancelFollow(long uid) {
        HttpCommonWrapper
            .delFollow(uid, 0)
            .as(RxLife.asOnMain(this))
            .subscribe(r -> {
                binding.getUserInfo().setNoFollow();
                binding.nameText.setVisibility(View.VISIBLE);
                if (contactInfo != null) {
                    chatManager.setFollow(contactInfo.getContactId(), false);
                }
                ToastUtils.showShort("取消关注成功");
            }, (OnError) error -> error.show("取消关注失败"));
    }

    /**
     * Mirror of cancelFollow. INVISIBLE rather than GONE hides the label but keeps its space in
     * the layout.
     */
    private void follow(long uid) {
        HttpCommonWrapper
            .addFollow(uid, 0)
            .as(RxLife.asOnMain(this))
            .subscribe(r -> {
                binding.getUserInfo().setFollowed();
                binding.nameText.setVisibility(View.INVISIBLE);
                if (contactInfo != null) {
                    chatManager.setFollow(contactInfo.getContactId(), true);
                }

                ToastUtils.showShort("关注成功");
            }, (OnError) error -> error.show("关注失败"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatWrapperMsgEntity msg) {

        // Only messages for this conversation are handled, and only those for which
        // isChatWithCurrentUser returns false are shown. They are appended without saving.
        if (msg != null && msg.getContactId() == targetUser.getUserId()) {
            if (!ChatMessageBuilder.isChatWithCurrentUser(msg)) {
                // 来信消息
                appendIncomingMessage(msg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGiftPriceInfo event) {
        // Handles only price events from the current user, and only while the session has no
        // temporary user.
        if (event.getFrom() == User.get().getUserId() && ChatSessionHolder.getInstance().getTempUser() == null) {
            if (giftDialog != null && giftDialog.isShowing()) {
                giftDialog.updatePrice(event);
            } else {
                giftDialog = GiftPriceDialog.newInstance(event);
                giftDialog.show(getFragmentManager());
            }
        }
    }

    /**
     * Searches from the newest message backwards for a picture whose local path equals the
     * uploaded path, and updates only the first match because of the break. A URL sets the photo
     * name, status 2 and sends the picture; an empty URL sets status 3. If nothing matches,
     * nothing changes.
     */
    private void onPhotoUploaded(String uploadFilePath, String picUrl) {
        FxLog.printLogD("ImageUploadTask", "uploadFilePath:" + uploadFilePath + "-picUrl:" + picUrl);
        for (int i = (messageList.size() - 1); i >= 0; i--) {
            ChatWrapperMsgEntity sendEntity = messageList.get(i);
            if (sendEntity.getMsgMediaType() == 3) {
                // The cast relies on every media type 3 entry holding a picture body.
                IMChatPictureMsgEntity.ChatPictureMsgBodyEntity body = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) sendEntity.getMsgBody().getBody();
                if (uploadFilePath.equals(body.getM_szPhotoLocalPath())) {
                    if (!TextUtils.isEmpty(picUrl)) {
                        body.setM_szPhotoName(picUrl);
                        sendEntity.setMsgSendStatus(2);
                        // 图片上传成功，调用sdk发送图片
                        NIMChatManager.sendPicMsg(sendEntity.getToId(), picUrl, body.getM_wPhotoWidth(), body.getM_wPhotoHeight());
                    } else {
                        // 发送失败，出现感叹号
                        sendEntity.setMsgSendStatus(3);
                    }
                    messageAdapter.notifyItemChanged(i);
                    // The database update mirrors the in-memory change so a reload shows the same
                    // status.
                    messageDao.update(sendEntity).subscribe();
                    break;
                }
            }
        }
    }

    /**
     * Returns early unless there is something new to play. It returns when the live URL is empty
     * or the current user owns roomId, and also the chat URL is empty or the slider was already
     * tagged. Debug builds and channel checking also skip it.
     */
    private void updateVideoStream(long uid, int tryChatFlag, String IMUrl, String videoliveUrl) {
        if ((TextUtils.isEmpty(videoliveUrl) || User.get().getUserId() == roomId)
            && (TextUtils.isEmpty(IMUrl) || binding.sliderLayout.getTag() != null)) {
            return;
        }

        if (BaseApplication.isDebug || JavaGlobalConfig.getInstance().isChannelChecking()) {
            return;
        }
        // Per-user stream flags come from User and are written back below; a missing entry starts
        // as a fresh object.
        UserSitingStreamFlagInfo flagInfo = User.get().getSitStream(uid);
        if (flagInfo == null) {
            flagInfo = new UserSitingStreamFlagInfo();
        }
        String lastStreamUrl = flagInfo.getSitVideoUrl();
        // Compares the chat URL with the last one stored for this user.
        boolean sameStream = IMUrl.equals(lastStreamUrl);
        // 必须url不一样 或者是从其他fragment转过来的
        if (TextUtils.isEmpty(videoliveUrl) && sameStream && "MessageFragment".equals(flagInfo.getMessageFragmentTag())) {
            return;
        }

        flagInfo.setSitVideoUrl(IMUrl);
        flagInfo.setMessageFragmentTag("MessageFragment");
        if (!sameStream) {
            // A changed stream clears the user-center tag as well, so the next check there sees
            // this as new.
            flagInfo.setUserCenterFragmentTag("");
        }
        User.get().putSitStream(uid, flagInfo);


        // The player callback adapter gets this fragment; the animation is hidden here when a
        // preview starts.
        binding.hotVideoLayout.setOnPlayStatusListener(new HotVideoCallbackAdapter(ChatMessageFragment.this));
        binding.animationView.setVisibility(View.INVISIBLE);


        // Asset choice: live_chat for a live URL, which the click handlers read back, otherwise
        // trychat when tryChatFlag is 1 and hotrank in every other case.
        if (!TextUtils.isEmpty(videoliveUrl)) {
            binding.animationView.setImageAssetsFolder("live_chat");
            binding.animationView.setAnimation("live_chat.json");
        } else {

            if (tryChatFlag == 1) {
                binding.animationView.setImageAssetsFolder("trychat");
                binding.animationView.setAnimation("trychat.json");
            } else {
                binding.animationView.setImageAssetsFolder("hotrank");
                binding.animationView.setAnimation("hotrank.json");
            }
        }
        binding.animationView.setRepeatCount(-1);
        binding.sliderLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(videoliveUrl)) {
            // A live URL plays with a max limit of 0; a chat URL plays instead and tags the
            // slider, which the first early-return check reads on the next call.
            binding.hotVideoLayout.setMaxLimit(0);
            binding.hotVideoLayout.setData(videoliveUrl);
        } else {
            binding.hotVideoLayout.setData(IMUrl);
            binding.sliderLayout.setTag(true);
        }
    }

    /**
     * Path for incoming messages: no database insert and no contact update. It follows the new
     * message only if the previous last item was the last visible one. For example, with 30 items
     * after the add, a last visible position of 28 scrolls to 29, while 20 leaves a reader who
     * scrolled up where they are.
     */
    private void appendIncomingMessage(@NonNull ChatWrapperMsgEntity msg) {
        messageList.add(msg);
        LinearLayoutManager llm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Without a layout manager the default equals size minus 2, so the check below passes and
        // the list scrolls.
        int lastVisibleItem = messageList.size() - 2;
        if (llm != null) {
            // Read before notifyItemInserted, so it still describes the screen before the new item
            // arrived.
            lastVisibleItem = llm.findLastVisibleItemPosition();
        }


        messageAdapter.notifyItemInserted(messageList.size() - 1);
        if (lastVisibleItem == (messageList.size() - 2)) {
            // 如果当前屏幕底部就是信息条的倒数第二项，也就是上一条
            binding.recyclerView.scrollToPosition(messageList.size() - 1);
        }
    }


    /**
     * @param msgType 信息类型，如文字，图片等
     * @param content 如果是文字，是信息，如果是图片，是图片地址
     * @return 本地的实体类
     */
    private ChatWrapperMsgEntity createMessage(int msgType, String content) {
        ChatWrapperMsgEntity entity;
        // Type 3 builds a picture message with content as the local file path; any other type
        // builds a text message.
        if (msgType == 3) {
            entity = ChatMessageBuilder.createPictureMessage(targetUser, content);
        } else {
            entity = ChatMessageBuilder.createTextMessage(targetUser, content);
        }
        // 发送先显示
        appendMessage(entity);
        // The returned entity is already in the list and saved, so callers may send it right away.
        return entity;
    }

    /**
     * 每次消息发生状态变化，需更新展示
     * 失败了重发一次
     */
    @SuppressLint("CheckResult")
    private void updateMessageStatus(int position, ChatWrapperMsgEntity entity) {
        // Positions past the end are ignored. It copies the status into the list item at that
        // position, rebinds and saves the passed entity, then resends by type: text with the
        // original body text, a picture with the stored photo name; other types only get the
        // status update.
        if (position < messageList.size()) {
            messageList.get(position).setMsgSendStatus(entity.getMsgSendStatus());
            messageAdapter.notifyItemChanged(position);
            messageDao.update(entity).subscribe();

            if (entity.getMsgMediaType() == 1) {
                // The text resend needs both a body wrapper and an inner body; without either,
                // only the status changes.
                IMChatTextEmojiMsgEntity msgBody = (IMChatTextEmojiMsgEntity) entity.getMsgBody();
                if (msgBody != null && msgBody.getBody() != null) {
                    IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity body = (IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) msgBody.getBody();
                    NIMChatManager.sendTextMsg(entity.getToId(), body.getM_szFromMsgBody());
                }
            } else if (entity.getMsgMediaType() == 3) {
                IMChatPictureMsgEntity msgBody = (IMChatPictureMsgEntity) entity.getMsgBody();
                if (msgBody != null && msgBody.getBody() != null) {
                    IMChatPictureMsgEntity.ChatPictureMsgBodyEntity body = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) msgBody.getBody();
                    // For pictures, the photo name holds the uploaded URL set by onPhotoUploaded.
                    NIMChatManager.sendPicMsg(entity.getToId(), body.getM_szPhotoName(), body.getM_wPhotoWidth(), body.getM_wPhotoHeight());
                }

            }
        }
    }

    private void showMoreMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this.getContext(), view);
        // The block item title follows isBlacked, and the unfollow item is made visible only when
        // the bound profile says the user is followed.
        popupMenu.inflate(R.menu.menu_more);
        if (isBlacked) {
            popupMenu.getMenu().findItem(R.id.block).setTitle("移除黑名单");
        } else {
            popupMenu.getMenu().findItem(R.id.block).setTitle("拉黑");
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            int i = item.getItemId();
            if (i == R.id.remark) {
                // 编辑remark
                Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("SetRemarkActivity"));
                intent.putExtra("toUserId", targetUser.getUserId());
                intent.putExtra("remark", targetUser.getUserRemark());
                activity.startActivity(intent);
            } else if (i == R.id.del_follow) {
                cancelFollow(targetUser.getUserId());
            } else if (i == R.id.block) {
                if (isBlacked) {
                    unblockUser();
                } else {
                    blockUser();
                }
            } else if (i == R.id.report) {
                // 举报
                Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("ReportActivity"));
                intent.putExtra("toUserId", targetUser.getUserId());
                activity.startActivity(intent);
            }
            // Returning false reports the click as not consumed.
            return false;
        });
        if (binding.getUserInfo() != null && binding.getUserInfo().isFollow()) {
            popupMenu.getMenu().findItem(R.id.del_follow).setVisible(true);
        }
        popupMenu.show();
    }


    @Override
    public void onGiftSent(int groupId, GiftListItem gift) {
        // Gifts are appended as outgoing messages, so they are saved and update the contact list.
        final ChatWrapperMsgEntity msg = ChatMessageBuilder.createGiftMessage(targetUser, groupId, gift);
        appendMessage(msg);
        showSpecialGift(gift.getGiftid(), gift.getType());
        // A type 2 gift also plays its special animation and closes the open gift panel.
        if (gift.getType() == 2) {
            if (giftPanel != null && giftPanel.isShowing()) {
                giftPanel.dismissAllowingStateLoss();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onItemChildClick(View view, int position, ChatWrapperMsgEntity chatWrapperMsgEntity) {
        //多类型点击事件处理
        if (view.getId() == R.id.iv_pic) {
            // Queries all type 3 messages for this contact to build the photo browser's list.
            messageDao.queryByWhere(chatWrapperMsgEntity.getContactId(), "contact_id=? and msg_type=?", new String[]{"" + chatWrapperMsgEntity.getContactId(), "3"})
                .as(RxLife.asOnMain(this))
                .subscribe(picEntities -> {
                    ArrayList<PhotoItem> loaclData = new ArrayList<>();
                    // Defaults to the last picture; the loop moves it to the entry with the same
                    // upload time as the tapped one, and the last match wins.
                    int currentIndex = picEntities.size() - 1;
                    for (int i = 0; i < picEntities.size(); i++) {
                        IMChatPictureMsgEntity.ChatPictureMsgBodyEntity chatPictureMsgBodyEntity = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) picEntities.get(i).getMsgBody().getBody();
                        PhotoItem photoItem = new PhotoItem();
                        // Prefers the local file when its path is set and the file still exists;
                        // otherwise it uses the photo name.
                        String localPath = chatPictureMsgBodyEntity.getM_szPhotoLocalPath();
                        if (!TextUtils.isEmpty(localPath)) {
                            File file = new File(localPath);
                            if (file.exists()) {
                                photoItem.setPath(localPath);
                            } else {
                                photoItem.setPath(chatPictureMsgBodyEntity.getM_szPhotoName());
                            }
                        } else {
                            photoItem.setPath(chatPictureMsgBodyEntity.getM_szPhotoName());
                        }
                        loaclData.add(photoItem);
                        FxLog.printLogD("getMsgUpTime", " chatWrapperMsgEntities.get(i).getMsgUpTime():" + picEntities.get(i).getMsgUpTime() + "---:" + chatWrapperMsgEntity.getMsgUpTime());
                        if (picEntities.get(i).getMsgUpTime() == chatWrapperMsgEntity.getMsgUpTime()) {
                            currentIndex = i;
                        }
                    }

                    DialogFragment photoBrowseDF = PhotoBrowseDF.newInstance(loaclData, loaclData, currentIndex, loaclData.size());
                    photoBrowseDF.show(activity.getSupportFragmentManager(), photoBrowseDF.getClass().getName());
                });
        } else if (view.getId() == R.id.tv_content) {
            int assetType = chatWrapperMsgEntity.getMsgMediaType();
            // Only media type 5 reacts to a content tap, by requesting camera, audio and storage
            // permission.
            if (assetType == 5) {
                MediaPermissions.requestCameraAudioStorage(this);
            }
        } else if (view.getId() == R.id.iv_head) {
            if (selfUserId == targetUser.getUserId()) {
                return;
            }
            Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("UserCenterActivity"));
            FxLog.printLogD("user_center", " chatWrapperMsgEntity.getToId():" + chatWrapperMsgEntity.getToId());
            // If the message's toId is the target, the current user sent it, so the current user's
            // own profile opens; otherwise the target's profile opens.
            intent.putExtra("toUserId", chatWrapperMsgEntity.getToId() == targetUser.getUserId() ? User.get().getUserId() : targetUser.getUserId());
            intent.putExtra("comefrom", 17);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.iv_error) {
            // Only types 1 and 3 are retried; other types fall through the switch with no effect.
            int type = chatWrapperMsgEntity.getMsgMediaType();
            switch (type) {
                case 1:
                    // setMsgSendStatus returns the entity, so status 2 is set before
                    // updateMessageStatus copies and saves it.
                    updateMessageStatus(position, chatWrapperMsgEntity.setMsgSendStatus(2));
                    break;
                case 3:
                    IMChatPictureMsgEntity.ChatPictureMsgBodyEntity body = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) (chatWrapperMsgEntity.getMsgBody().getBody());
                    final String m_szPhotoLocalPath = body.getM_szPhotoLocalPath();
                    final String m_szPhotoName = body.getM_szPhotoName();
                    // 比较m_szPhotoLocalPath和m_szPhotoName是否一样， 一样就是失败的 去重传，不一样就是成功的
                    if (m_szPhotoLocalPath.equals(m_szPhotoName) || TextUtils.isEmpty(m_szPhotoName)) {
                        //图片上传，出现感叹号了，重新上传图片
                        chatWrapperMsgEntity.setMsgSendStatus(1);
                        // A photo name that is empty or still equal to the local path means the
                        // upload never succeeded. Status 1 is shown and saved, then the file is
                        // uploaded again and the result goes to onPhotoUploaded as in
                        // onActivityResult.
                        messageAdapter.notifyItemChanged(position);
                        messageDao.update(chatWrapperMsgEntity).subscribe();
                        new ImageUploader(4, 1, m_szPhotoLocalPath).compressAndUpload()
                            .as(RxLife.asOnMain(this))
                            .subscribe(result -> {
                                onPhotoUploaded(result.getFilePath(), result.getUrl());
                            }, throwable -> onPhotoUploaded(m_szPhotoLocalPath, ""));
                    } else {
                        // 图片已上传，重新发送消息
                        updateMessageStatus(position, chatWrapperMsgEntity.setMsgSendStatus(2));
                    }

                    break;
            }
        } else if (view.getId() == R.id.tv_videochat_award) {
            // The award dialog receives the two integral values from the message body.
            IMAudioChatOverEntity.IMAudioChatOverBodyEntity body = (IMAudioChatOverEntity.IMAudioChatOverBodyEntity) chatWrapperMsgEntity.getMsgBody().getBody();
            IntegralDetailDialog integralDetailDialog = IntegralDetailDialog.newInstance(body.getM_llGenIntergral(), body.getM_llGenIntergralGive());
            integralDetailDialog.show(getChildFragmentManager());
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ChatWrapperMsgEntity data, int position) {
        // Only media type 8 reacts to a plain item tap, by showing the match award dialog.
        if (data.getMsgMediaType() == 8) {
            MatchAwardDialog matchAwardDialog = new MatchAwardDialog();
            matchAwardDialog.show(getChildFragmentManager());
        }
    }

    /**
     * Types other than 2 return at once. The resource is fetched and played only when the manager
     * exists and the download URL is not empty; errors are shown.
     */
    private void showSpecialGift(int giftId, int type) {
        if (type != 2) {
            return;
        }
        RxHttp.postEncryptForm("/gift/getSpecialGiftResource")
            .add("giftId", giftId)
            .asResponse(SpecialGiftInfo.class)
            .as(RxLife.asOnMain(this))
            .subscribe(r -> {
                if (specialGiftManager != null && !TextUtils.isEmpty(r.getDownloadUrl())) {
                    specialGiftManager.playSpecialGift(r);
                }
            }, (OnError) error -> error.show());
    }
}
