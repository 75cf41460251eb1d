/*
 * Runs a one-to-one chat screen with a single other user, shown inside a parent dialog, with a
 * header for following, blocking and profile actions. Messages live in msgList, which msgAdapter
 * renders. Older pages arrive from ChatMessageViewModel and are put at the front. Sent messages,
 * incoming EventBus messages and system notices are added at the end. Sent text and pictures go
 * through a server check, are saved through chatDao, and are then passed to NIMChatManager.
 * Pictures are matched back to their message by local file path once the upload finishes. onCreate
 * must build the list, adapter and contact helper before onViewCreated binds them, and onResume
 * refreshes userInfo from the server.
 */
package com.solvalio.live.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvalio.live.binding.UserProfileEditBinding;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.listener.OnItemChildClickListener;
import com.solvotix.common.component.base.listener.OnItemClickListener;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.entity.EventFacousInfo;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.nim.message.NIMChatManager;
import com.solvotix.common.component.util.HttpCommonWrapper;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.message.R;
import com.solvotix.message.adapter.MessageListAdapter;
import com.solvotix.message.dialog.IntegralDetailDialog;
import com.solvotix.message.dialog.MatchAwardDialog;
import com.solvotix.message.manager.ChatSessionHolder;
import com.solvotix.message.manager.ContactListManager;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;
import com.solvotix.message.msgbuilder.ImageUploader;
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
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class UserChatFragment extends BaseFragment implements OnItemChildClickListener<ChatWrapperMsgEntity>, OnItemClickListener<ChatWrapperMsgEntity>, View.OnClickListener
{

    /**
     * The other party in the chat. It comes from the arguments in onCreate and is replaced by the
     * server copy in onResume.
     */
    UserInfo userInfo;
    UserProfileEditBinding binding;
    /**
     * Optional at creation. appendMessage replaces it with whatever upsertContact returns, so it
     * can become non-null after the first sent message.
     */
    ContactPersonInfoBean contactInfo;
    ContactListManager chatHelper;
    private ChatMessageDbManager chatDao;
    /**
     * Ordered oldest first. The view model's pages are put at index 0, and local and received
     * messages are added at the end. The adapter holds this same list, so every change here needs
     * a matching notify call.
     */
    List<ChatWrapperMsgEntity> msgList;
    /**
     * Stays 0 when the config value is empty. Comparing it with userInfo's id picks the self-chat
     * behaviour used in several places.
     */
    private int myUserId;
    MessageListAdapter msgAdapter;
    /**
     * Kept only in this fragment instance and starts false. Only the block and unblock success
     * callbacks change it, and it picks the menu title and action.
     */
    private boolean blocked;
    ChatMessageViewModel viewModel;

    private void showClearAllDialog()
    {
        // An empty list only shows a toast. The confirm dialog is built only when there is
        // something to delete.
        if (msgList == null || msgList.size() == 0)
        {
            ToastUtils.showShort("没有要清理的数据");
        } else
        {
            DialogBuilder.newInstance(2).
                    setContent("确定删除全部消息吗?").
                    setLeftButtonText("取消").
                    setRightButtonText("确定").
                    setTwoButtonListener(new ClearChatDialogListener(this)).show(activity.getSupportFragmentManager());
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners()
    {
        binding.inputView.addTextChangedListener(new InputTextWatcher(this));
        binding.recyclerView.addOnScrollListener(new ScrollToTopListener(this));
        // When the input view keeps its horizontal bounds but both its top and bottom move up, the
        // list jumps to the newest message so it stays visible above the moved input.
        binding.inputView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight,
                oldBottom) ->
        {
            if (left == oldLeft && right == oldRight && oldTop > top && oldBottom > bottom)
            {
                binding.recyclerView.scrollToPosition(msgList.size() - 1);

            }
        });

        // Registers this chat's user as the main user on the shared session holder, and onDestroy
        // clears it again. Unread counts for the contact are reset once the screen is set up.
        ChatSessionHolder.getInstance().setMainUser(userInfo);
        chatHelper.clearUnread(contactInfo);
    }

    private void blockUser()
    {
        // Local state changes only on a successful response: the contact is removed from the
        // contact list and the flag flips, so the menu then offers removal. Failures go to the
        // toast handler.
        RxHttp.postEncryptForm("/userBlack/createBlack").
                add("blackUserid", userInfo.getUserId()).asResponse(String.class).as(RxLife.as(this)).
                subscribe(ret ->
                {
                    chatHelper.removeContact(userInfo.getUserId());
                    blocked = true;
                    ToastUtils.showShort("拉黑成功");
                }, ToastErrorHandler.INSTANCE);
    }

    private void unblockUser()
    {
        // Mirror of blockUser. On success it calls chatHelper.unfollow and clears the flag, so the
        // menu title returns to the block option.
        RxHttp.postEncryptForm("/friend/delBlackUser").
                add("touserId", userInfo.getUserId()).
                asResponse(String.class).as(RxLife.as(this)).
                subscribe(ret ->
                {
                    chatHelper.unfollow(userInfo.getUserId());
                    blocked = false;
                    ToastUtils.showShort("移除成功");
                }, ToastErrorHandler.INSTANCE);

    }

    private void openAlbum()
    {
        // Opens the photo picker without a camera, with a limit of 9. Its result comes back in
        // onActivityResult under the same 0x100 request code.
        Intent intent = PhotoListActivity.getNoCameraIntent(getContext(), 9);
        startActivityForResult(intent, 0x100);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
        {
            return;
        }
        // Only handles the picker request when it returns RESULT_OK (-1). A null Intent returns
        // early, so a cancelled pick does nothing.
        if (requestCode == 0x100 && resultCode == -1)
        {
            ArrayList<PhotoItem> list = data.getParcelableArrayListExtra("selectPhotoList");
            for (PhotoItem photoItem : list)
            {
                // The message is created and added before its upload starts, because
                // onImageUploaded finds the message by its local path in msgList. An upload
                // finishing before the message exists would match nothing. Each photo gets its own
                // message and its own upload.
                createAndSendMessage(3, photoItem.getPath());
                ImageUploader uploader = new ImageUploader(4, 1, photoItem.getPath());
                uploader.compressAndUpload().
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(result -> this.onImageUploaded(result.getFilePath(), result.getUrl()));
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v)
    {
        final int id = v.getId();
        // Each clickable header view is told apart by its view id. The back button does something
        // only when the parent fragment is a UserCardDialog: it hides the keyboard and then asks
        // that dialog to go back.
        if (id == R.id.img_message_back)
        {
            if (getParentFragment() != null && getParentFragment() instanceof UserCardDialog)
            {
                KeyboardUtils.hideSoftInput(binding.avatarView);
                ((UserCardDialog) getParentFragment()).goBack();
            }
        } else if (id == R.id.tv_message_username)
        {
            // Opening a profile is skipped in a self-chat. Otherwise the user centre activity is
            // looked up by name through ObjectInject and opened for the other user, with comefrom
            // 17.
            if (myUserId == userInfo.getUserId())
            {
                return;
            }
            Intent intent1 = new Intent(activity,
                    ObjectInject.getInstance().getClass("UserCenterActivity"));
            intent1.putExtra("toUserId", userInfo.getUserId());
            intent1.putExtra("comefrom", 17);
            activity.startActivity(intent1);
        } else if (id == R.id.bt_message_facous)
        {
            follow(userInfo.getUserId());
        } else if (id == R.id.img_message_more)
        {
            // In a self-chat the more button offers only clearing all messages. For anyone else it
            // shows the popup menu.
            if (myUserId == userInfo.getUserId())
            {
                showClearAllDialog();
            } else
            {
                showMoreMenu(v);
            }
        } else if (id == R.id.img_message_picture)
        {
            // The album opens only after checkPrivateChat succeeds for this user with type 1. An
            // error shows a toast, and the picker never opens.
            HttpCommonWrapper.checkPrivateChat(userInfo.getUserId(), 1, "", 0)
                    .as(RxLife.as(this))
                    .subscribe(r -> openAlbum(), ToastErrorHandler.INSTANCE);
        } else if (id == R.id.bt_message_send)
        {
            // The input is cleared before the empty check, so an empty send still resets the
            // field. The message is created, saved and shown only after checkPrivateChat approves
            // the text. The IM send then uses the new message's toId, and a refusal goes to the
            // error dialog handler.
            String text = binding.inputView.getText().toString();
            binding.inputView.setText("");
            if (TextUtils.isEmpty(text))
            {
                ToastUtils2.showCenteredShortToast("请输入消息内容");
                return;
            }
            HttpCommonWrapper.checkPrivateChat(userInfo.getUserId(), 0, text, 0)
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(r -> NIMChatManager.sendTextMsg(createAndSendMessage(1, text).getToId(), text),
                            ErrorDialogHandler.INSTANCE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers for EventBus before the arguments check, so the instance is registered even
        // when it returns early. onDestroy undoes this.
        EventBus.getDefault().register(this);
        Bundle args = this.getArguments();
        if (args == null)
        {
            return;
        }
        userInfo = args.getParcelable("userInfo");
        // The current user's id is read from the global config under key m1031 and parsed as an
        // int.
        String m1031 = JavaGlobalConfig.getInstance().getConfig("m1031");
        if (!TextUtils.isEmpty(m1031))
        {
            myUserId = Integer.parseInt(m1031);
        }
        contactInfo = args.getParcelable("contactPersonInfoBean");
        // The list, adapter and view model are created here rather than in onCreateView. Loaded
        // messages therefore survive the view being rebuilt while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(ChatMessageViewModel.class);
        msgList = new LinkedList<>();
        msgAdapter = new MessageListAdapter(userInfo, msgList);
        chatHelper = ChatSessionHolder.getInstance().getContactList();
        // With no contact list the host activity is closed; the rest of onCreate still runs, and
        // onViewCreated then skips the view setup.
        if (chatHelper == null)
        {
            activity.finish();
        }
        chatDao = (ChatMessageDbManager) DbManagerRegistry.getManager("chat_message");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, com.solvalio.live.R.layout.fragment_live_chat_message, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Undoes the registration from onCreate and clears the main user set in bindListeners.
        // Until this runs, the two onEvent methods keep receiving on the main thread.
        EventBus.getDefault().unregister(this);
        ChatSessionHolder.getInstance().setMainUser((UserInfo) null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFacousInfo event)
    {
        // Acts only when the event says this chat's user followed the logged-in user. A local
        // system notice is then shown through addReceivedMessage, which updates only the list and
        // does not save it.
        if (event.getFrom() == userInfo.getUserId() && event.getTo() == User.get().getUserId())
        {
            ChatWrapperMsgEntity chatMsgEntity = ChatMessageBuilder.createEmojiTextMessage(userInfo, "系统通知：对方关注了你");
            addReceivedMessage(chatMsgEntity);

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Gets a fresh profile for the other user each time the screen resumes. It replaces both
        // the bound and the stored userInfo, then copies picture, name, follow state, VIP fields
        // and sweet stars into the shared contact list.
        RxHttp.postEncryptForm("/userHome/getViewHomeInfo").
                add("touserid", userInfo.getUserId()).
                asResponse(UserInfo.class)
                .as(RxLife.as(this))
                .subscribe(userInfo -> {
                    binding.setUserInfo(userInfo);
                    this.userInfo = userInfo;
                    ChatSessionHolder.getInstance().getContactList().updateUserPicName(userInfo.getUserId(),
                            userInfo.getUserPic(), userInfo.getName()).subscribe();
                    ChatSessionHolder.getInstance().getContactList().setFollow(userInfo.getUserId(),
                            userInfo.getIsFollow() == 1);
                    ChatSessionHolder.getInstance().getContactList().updateVipInfo(userInfo.getUserId(),
                            userInfo.getVlevel(), userInfo.getIsLockMaster()).subscribe();
                    // The sweet stars value can be the text 99+, which is stored as 100. Any other
                    // value is parsed as an int, so 42 is stored as 42.
                    if (!"99+".equals(userInfo.getSweetStars()))
                    {
                        ChatSessionHolder.getInstance().getContactList().updateSweetStars(userInfo.getUserId(),
                                Integer.parseInt(userInfo.getSweetStars())).subscribe();
                    } else
                    {
                        ChatSessionHolder.getInstance().getContactList().updateSweetStars(userInfo.getUserId(),
                                100).subscribe();
                    }
                }, ErrorLogHandler.INSTANCE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // Matches the early finish in onCreate: with no contact helper, none of the view is bound.
        if (chatHelper == null)
        {
            return;
        }
        binding.recyclerView.setAdapter(msgAdapter);
        if (msgList.size() > 0)
        {
            binding.recyclerView.scrollToPosition(msgList.size() - 1);
        }
        msgAdapter.setOnItemChildClick(this);
        msgAdapter.setOnItemClickListener(this);
        binding.setClick(this);
        // The loading, editable and hint bindings depend on whether this is a self-chat and
        // whether the channel matches 3004.
        binding.setLoading(myUserId == userInfo.getUserId());
        binding.setUserInfo(userInfo);
        binding.setUser(User.get());
        binding.setEditable(ChannelConfigManager.getInstance().isChannelMatch("3004"));

        // In a self-chat the title shows the name followed by the official label image. Otherwise
        // it shows the plain name.
        if (userInfo.getUserId() == myUserId)
        {
            TextView hintView = binding.hintView;
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(userInfo.getName() + " ");
            spanUtils.appendImage(R.drawable.official_label, 2);
            hintView.setText(spanUtils.create());
        } else
        {
            binding.hintView.setText(userInfo.getName());
        }

        // Each page from the view model holds older messages and goes in front of the current
        // list. Example: with 20 shown and 10 arriving, rows 0–9 are inserted and rows 10–29 are
        // marked changed. The list then scrolls to row 9, the newest message of the new page, so
        // the reading position stays near where it was.
        viewModel.getMessages().observe(getViewLifecycleOwner(), chatWrapperMsgEntities ->
        {
            if (chatWrapperMsgEntities.size() > 0)
            {
                msgList.addAll(0, chatWrapperMsgEntities);
                msgAdapter.notifyItemRangeInserted(0, chatWrapperMsgEntities.size());
                if (msgList.size() > chatWrapperMsgEntities.size())
                {
                    msgAdapter.notifyItemRangeChanged(chatWrapperMsgEntities.size(),
                            msgList.size() - chatWrapperMsgEntities.size());
                }
                binding.recyclerView.scrollToPosition(chatWrapperMsgEntities.size() - 1);
            }
        });
        // The view model needs the user set before loadFirstPage. The observer is registered first
        // so the first page is not missed.
        viewModel.setUserInfo(userInfo);
        viewModel.loadFirstPage();

        bindListeners();
    }

    private void removeFollow(long toUserId)
    {
        // On success the bound profile is marked as not followed and the title view is shown
        // again. The contact list's follow flag is updated only when a contact record is known.
        HttpCommonWrapper.delFollow(toUserId, 0).as(RxLife.as(this)).
                subscribe(optional -> {
                    binding.getUserInfo().setNoFollow();
                    binding.titleView.setVisibility(View.VISIBLE);
                    if (contactInfo != null)
                    {
                        chatHelper.setFollow(contactInfo.getContactId(), false);
                    }
                    ToastUtils.showShort("取消关注成功");
                }, ErrorLogHandler.INSTANCE);
    }

    public static UserChatFragment newInstance(UserInfo userInfo, @Nullable ContactPersonInfoBean contactPersonInfoBean)
    {
        // userInfo is required and the contact record is optional. onCreate reads both from the
        // arguments under these same keys.
        if (userInfo == null)
        {
            throw new IllegalArgumentException("otherUserInfo must not be null");
        }
        UserChatFragment fragment = new UserChatFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfo", userInfo);
        if (contactPersonInfoBean != null)
        {
            bundle.putParcelable("contactPersonInfoBean", contactPersonInfoBean);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onImageUploaded(String key, String url)
    {
        String log = "uploadFilePath:" + key + "-picUrl:" + url;
        FxLog.printLogD("ImageUploadTask", log);

        // Scans from the newest message back and updates only the first picture message whose
        // local path equals the upload key. A failed upload has an empty URL and sets status 3. A
        // successful one stores the URL as the photo name, sets status 2 and sends the picture
        // over IM. If nothing matches, no change is made.
        for (int i = msgList.size() - 1; i >= 0; i--)
        {
            ChatWrapperMsgEntity msgEntity = msgList.get(i);
            if (msgEntity.getMsgMediaType() == 3)
            {
                IMChatPictureMsgEntity.ChatPictureMsgBodyEntity body = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) msgEntity.getMsgBody().getBody();
                if (key.equals(body.getM_szPhotoLocalPath()))
                {
                    if (!TextUtils.isEmpty(url))
                    {// 上传成功
                        body.setM_szPhotoName(url);
                        msgEntity.setMsgSendStatus(2);
                        NIMChatManager.sendPicMsg(msgEntity.getToId(), url, body.getM_wPhotoWidth(), body.getM_wPhotoHeight());

                    } else
                    { //上传失败
                        msgEntity.setMsgSendStatus(3);
                    }

                    msgAdapter.notifyItemChanged(i);
                    chatDao.update(msgEntity).subscribe();
                    return;
                }
            }
        }
    }

    /**
     * Success marks the bound profile as followed and makes the title view invisible. It also
     * updates the contact's follow flag when a contact is known.
     */
    private void follow(long userId)
    {
        HttpCommonWrapper.addFollow(userId, 0)
                .as(RxLife.as(this))
                .subscribe(optional -> {
                    binding.getUserInfo().setFollowed();
                    binding.titleView.setVisibility(View.INVISIBLE);
                    if (contactInfo != null)
                    {
                        chatHelper.setFollow(contactInfo.getContactId(), true);
                    }
                    ToastUtils.showShort("关注成功");
                }, ErrorPageHandler.INSTANCE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatWrapperMsgEntity chatMsgEntity)
    {
        // Drops null events, messages for other contacts, and those that
        // ChatMessageBuilder.isChatWithCurrentUser reports. Only the rest reach the list.
        if (chatMsgEntity == null || chatMsgEntity.getContactId() != userInfo.getUserId()
                || ChatMessageBuilder.isChatWithCurrentUser(chatMsgEntity))
        {
            return;
        }
        addReceivedMessage(chatMsgEntity);
    }

    /**
     * Used for messages created on this device. Unlike addReceivedMessage, it always scrolls to
     * the new message, saves it on the IO scheduler, and refreshes the contact's summary in the
     * conversation list.
     */
    private void appendMessage(ChatWrapperMsgEntity chatWrapperMsgEntity)
    {
        msgList.add(chatWrapperMsgEntity);
        msgAdapter.notifyItemInserted(msgList.size() - 1);
        binding.recyclerView.scrollToPosition(msgList.size() - 1);
        chatDao.insert(chatWrapperMsgEntity).subscribeOn(Schedulers.io()).subscribe();
        //更新会话列表中的信息摘要
        contactInfo = chatHelper.upsertContact(contactInfo, ChatMessageBuilder.getMessageSummary(chatWrapperMsgEntity.getMsgBody()), userInfo);
    }

    @Override
    public void onItemChildClick(View view, int position, ChatWrapperMsgEntity chatWrapperMsgEntity)
    {
        int id = view.getId();
        if (id == R.id.iv_pic)
        {
            // Tapping a picture loads every stored picture message (msg_type 3) for this contact,
            // so the browser can page through all of them. A local file is shown when it still
            // exists on disk. Otherwise the stored photo name is used, which holds the URL after a
            // successful upload.
            chatDao.queryByWhere(chatWrapperMsgEntity.getContactId(),
                    "contact_id=? and msg_type=?",
                    new String[]{"" + chatWrapperMsgEntity.getContactId(), "3"}).as(RxLife.as(this)).subscribe(chatWrapperMsgEntities -> {
                // The starting page defaults to the last picture and is moved to the one whose
                // upload time matches the tapped message. If several match, the later one wins.
                // Example: 5 pictures with the tapped one at index 2 opens on page 2.
                int index = chatWrapperMsgEntities.size() - 1;
                IMChatPictureMsgEntity.ChatPictureMsgBodyEntity picEntity;
                ArrayList<PhotoItem> photoList = new ArrayList<>();
                for (int i = 0; i < chatWrapperMsgEntities.size(); i++)
                {
                    picEntity = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity)
                            chatWrapperMsgEntities.get(i).getMsgBody().getBody();
                    PhotoItem photoItem = new PhotoItem();
                    String localPath = picEntity.getM_szPhotoLocalPath();
                    if (!TextUtils.isEmpty(localPath))
                    {
                        File file = new File(localPath);
                        if (file.exists())
                        {
                            photoItem.setPath(localPath);
                        } else
                        {
                            photoItem.setPath(picEntity.getM_szPhotoName());
                        }
                    } else
                    {
                        photoItem.setPath(picEntity.getM_szPhotoName());
                    }
                    photoList.add(photoItem);
                    FxLog.printLogD("getMsgUpTime", " chatWrapperMsgEntities.get(i).getMsgUpTime():" +
                            chatWrapperMsgEntities.get(i).getMsgUpTime() + "---:" + chatWrapperMsgEntity.getMsgUpTime());
                    if (chatWrapperMsgEntities.get(i).getMsgUpTime() == chatWrapperMsgEntity.getMsgUpTime())
                    {
                        index = i;
                    }

                }
                DialogFragment fragment = PhotoBrowseDF.newInstance(photoList, photoList, index, photoList.size());
                fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getName());
            });

        } else if (id == R.id.iv_head)
        {
            if (myUserId == userInfo.getUserId())
            {
                return;
            }
            Intent intent1 = new Intent(activity, ObjectInject.getInstance().getClass("UserCenterActivity"));
            FxLog.printLogD("user_center", " chatWrapperMsgEntity.getToId():" + chatWrapperMsgEntity.getToId());
            // A message addressed to the chat partner was sent by the logged-in user, so the
            // avatar opens the logged-in user's profile. Any other message opens the partner's
            // profile.
            long toUserId = chatWrapperMsgEntity.getToId() == userInfo.getUserId() ? User.get().getUserId() : userInfo.getUserId();
            intent1.putExtra("toUserId", toUserId);
            intent1.putExtra("comefrom", 17);
            activity.startActivity(intent1);
        } else if (id == R.id.iv_error)
        {
            // Retrying a failed message: text is resent straight away with status 2. A picture is
            // resent straight away only if its photo name is non-empty and differs from the local
            // path, meaning it was uploaded before. Otherwise it is set to status 1, saved and
            // uploaded again, and onImageUploaded then finishes the job.
            int msgType = chatWrapperMsgEntity.getMsgMediaType();
            if (msgType == 1)
            {
                resendMessage(position, chatWrapperMsgEntity.setMsgSendStatus(2));
            } else if (msgType == 3)
            {
                IMChatPictureMsgEntity.ChatPictureMsgBodyEntity bodyEntity =
                        (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) chatWrapperMsgEntity.getMsgBody().getBody();
                final String uploadFilePath = bodyEntity.getM_szPhotoLocalPath();
                String mPhotoName = bodyEntity.getM_szPhotoName();
                if (!uploadFilePath.equals(mPhotoName) && !TextUtils.isEmpty(mPhotoName))
                {//已经上传过了
                    resendMessage(position, chatWrapperMsgEntity.setMsgSendStatus(2));
                } else
                {
                    chatWrapperMsgEntity.setMsgSendStatus(1);/*重发*/
                    msgAdapter.notifyItemChanged(position);
                    chatDao.update(chatWrapperMsgEntity).subscribe();
                    ImageUploader imageUploader = new ImageUploader(4, 1,
                            uploadFilePath);
                    imageUploader.compressAndUpload().as(RxLife.as(this)).subscribe(result -> this.onImageUploaded(result.getFilePath(), result.getUrl()));
                }
            }
        } else if (id == R.id.tv_videochat_award)
        {
            IMAudioChatOverEntity.IMAudioChatOverBodyEntity bodyEntity =
                    (IMAudioChatOverEntity.IMAudioChatOverBodyEntity) chatWrapperMsgEntity.getMsgBody().getBody();
            IntegralDetailDialog.newInstance(bodyEntity.getM_llGenIntergral(), bodyEntity.getM_llGenIntergralGive())
                    .show(getChildFragmentManager());
        }
    }

    @SuppressLint("CheckResult")
    private void resendMessage(int position, ChatWrapperMsgEntity chatWrapperMsgEntity)
    {
        // A position outside the current list is ignored. Otherwise the row's status is copied
        // from the given entity, the row is redrawn, and the entity is saved before it is sent
        // again by media type.
        if (position < msgList.size())
        {
            msgList.get(position).setMsgSendStatus(chatWrapperMsgEntity.getMsgSendStatus());
            msgAdapter.notifyItemChanged(position);
            chatDao.update(chatWrapperMsgEntity).subscribe();
            if (chatWrapperMsgEntity.getMsgMediaType() == 1)//重新发送
            {
                // Text is sent again using the body's stored text. A missing stanza or body skips
                // the IM send, but the status and database update above still happen.
                IMChatTextEmojiMsgEntity textStanza = (IMChatTextEmojiMsgEntity) chatWrapperMsgEntity.getMsgBody();
                IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity bodyEntity;
                if (textStanza != null && textStanza.getBody() != null)
                {
                    bodyEntity = (IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) textStanza.getBody();
                    NIMChatManager.sendTextMsg(chatWrapperMsgEntity.getToId(), bodyEntity.getM_szFromMsgBody());
                }
            } else if (chatWrapperMsgEntity.getMsgMediaType() == 3)//重新发送
            {
                IMChatPictureMsgEntity textStanza = (IMChatPictureMsgEntity) chatWrapperMsgEntity.getMsgBody();
                IMChatPictureMsgEntity.ChatPictureMsgBodyEntity bodyEntity;
                if (textStanza != null && textStanza.getBody() != null)
                {
                    bodyEntity = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) textStanza.getBody();
                    // Sends the stored photo name, which holds the uploaded URL, together with the
                    // saved width and height.
                    NIMChatManager.sendPicMsg(chatWrapperMsgEntity.getToId(), bodyEntity.getM_szPhotoName(),
                            bodyEntity.getM_wPhotoWidth(),
                            bodyEntity.getM_wPhotoHeight());
                }
            }
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ChatWrapperMsgEntity data, int position)
    {
        // Only media type 8 reacts to a row tap, by opening the match award dialog.
        if (data.getMsgMediaType() == 8)
        {
            new MatchAwardDialog().show(getChildFragmentManager());
        }

    }

    private void showMoreMenu(View view)
    {
        PopupMenu popupMenu = new PopupMenu(this.getContext(), view);
        popupMenu.inflate(R.menu.menu_more);
        // The block entry's title depends on the local blocked flag, and the same flag chooses
        // between blockUser and unblockUser when it is picked.
        if (blocked)
        {
            popupMenu.getMenu().findItem(R.id.block).setTitle("移除黑名单");
        } else
        {
            popupMenu.getMenu().findItem(R.id.block).setTitle("拉黑");
        }
        popupMenu.setOnMenuItemClickListener(item ->
        {
            int id = item.getItemId();
            if (id == R.id.remark)
            {
                Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("SetRemarkActivity"));
                intent.putExtra("toUserId", userInfo.getUserId());
                intent.putExtra("remark", userInfo.getUserRemark());
                activity.startActivity(intent);
            } else if (id == R.id.del_follow)
            {
                removeFollow(userInfo.getUserId());
            } else if (id == R.id.block)
            {
                if (blocked)
                {
                    unblockUser();
                } else
                {
                    blockUser();
                }
            } else if (id == R.id.report)
            {
                Intent intent = new Intent(activity, ObjectInject.getInstance().getClass("ReportActivity"));
                intent.putExtra("toUserId", userInfo.getUserId());
                activity.startActivity(intent);
            }
            // Returns false for every item.
            return false;
        });

        // The unfollow entry is made visible only when the bound profile reports a follow.
        if (binding.getUserInfo() != null && binding.getUserInfo().isFollow())
        {
            popupMenu.getMenu().findItem(R.id.del_follow).setVisible(true);
        }
        popupMenu.show();
    }

    private void addReceivedMessage(ChatWrapperMsgEntity message)
    {
        msgList.add(message);
        // Decides whether to follow the new message from the layout's previous state. Example:
        // with 5 messages (rows 0–4) and row 4 visible, the new size is 6 and size minus 2 is 4,
        // so the list scrolls to row 5. If the user has scrolled up, the list stays put. Without a
        // layout manager it always scrolls.
        LinearLayoutManager layoutManager =
                (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int lastVisible = -1;
        if (layoutManager != null)
        {
            lastVisible = layoutManager.findLastVisibleItemPosition();
        } else
        {
            lastVisible = msgList.size() - 2;
        }
        msgAdapter.notifyItemInserted(msgList.size() - 1);
        if (lastVisible == msgList.size() - 2)
        {
            binding.recyclerView.scrollToPosition(msgList.size() - 1);
        }
    }

    private ChatWrapperMsgEntity createAndSendMessage(int mediaType, String content)
    {
        ChatWrapperMsgEntity chatWrapperMsgEntity;
        // Media type 3 builds a picture message whose content is the local file path. Any other
        // type builds a text message. Either way the message is shown, saved and summarised before
        // being returned, so the caller can use its toId.
        if (mediaType == 3)
        {
            chatWrapperMsgEntity = ChatMessageBuilder.createPictureMessage(userInfo, content);
        } else
        {
            chatWrapperMsgEntity = ChatMessageBuilder.createTextMessage(userInfo, content);
        }
        appendMessage(chatWrapperMsgEntity);
        return chatWrapperMsgEntity;
    }
}
