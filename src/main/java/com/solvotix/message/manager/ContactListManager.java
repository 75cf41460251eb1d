package com.solvotix.message.manager;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.nim.NIMDispatcher;
import com.solvotix.common.component.nim.message.IYXMsgHolder;
import com.solvotix.common.component.nim.message.NIMGift;
import com.solvotix.common.component.nim.message.NIMPic;
import com.solvotix.common.component.nim.message.NIMSystem;
import com.solvotix.common.component.nim.message.NIMText;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.database.dao.ChatMessageDbManager;
import com.solvotix.database.dao.ContactPersonDbManager;
import com.solvotix.database.dao.DbManagerRegistry;
import com.solvotix.database.dao.SystemMessageDbManager;
import com.solvotix.im.sequence.SequenceHelper;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * The conversation list of the signed-in user: the contacts of the chat database in a LiveData (pinned
 * first, then newest), their unread counts plus the unread system notices, and the NIM packets of private
 * chat (text 101, picture 102, gift 103) and system notices (201), which it turns into stored rows, contact
 * updates and an EventBus post for an open chat.
 */
public class ContactListManager implements IYXMsgHolder {
    public static final int NIM_TEXT = 101;
    public static final int NIM_PICTURE = 102;
    public static final int NIM_GIFT = 103;
    public static final int NIM_SYSTEM = 201;

    private final MutableLiveData<List<ContactPersonInfoBean>> contacts = new MutableLiveData<>();
    private final MutableLiveData<SystemMsgInfoBean> systemMsg = new MutableLiveData<>();
    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);
    private final List<ContactPersonInfoBean> pending = new LinkedList<>();
    private final ContactPersonDbManager contactDao = DbManagerRegistry.getManager("contact_persion");
    private final ChatMessageDbManager messageDao = DbManagerRegistry.getManager("chat_message");
    private final SystemMessageDbManager systemDao = DbManagerRegistry.getManager("system_message");
    private final String systemUnreadKey = "system_unread_" + User.get().getUserId();
    private int systemUnread = SPUtils.getInstance("im_login_config").getInt(systemUnreadKey, 0);

    ContactListManager() {
        NIMDispatcher.registerIPrivateChatMsgHolder(this);
    }

    void release() {
        NIMDispatcher.unRegisterIPrivateChatMsgHolder(this);
    }

    public MutableLiveData<List<ContactPersonInfoBean>> getContactsLiveData() {
        return contacts;
    }

    public MutableLiveData<SystemMsgInfoBean> getSystemMsgLiveData() {
        return systemMsg;
    }

    public MutableLiveData<Integer> getUnreadCountLiveData() {
        return unreadCount;
    }

    /** The stored contacts, newest first. */
    public Observable<List<ContactPersonInfoBean>> fetchContacts() {
        return contactDao.queryContacts(null, null);
    }

    /** Adds the stored contacts that the list lacks (the list's own rows are the newer ones) and republishes. */
    public void refresh() {
        fetchContacts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            List<ContactPersonInfoBean> current = list();
            synchronized (current) {
                for (ContactPersonInfoBean bean : list) {
                    if (!current.contains(bean)) {
                        current.add(bean);
                    }
                }
            }
            publish();
        }, e -> { });
    }

    private List<ContactPersonInfoBean> list() {
        List<ContactPersonInfoBean> list = contacts.getValue();
        return list != null ? list : pending;
    }

    private ContactPersonInfoBean find(long contactId) {
        List<ContactPersonInfoBean> list = list();
        synchronized (list) {
            for (ContactPersonInfoBean bean : list) {
                if (bean.getContactId() == contactId) {
                    return bean;
                }
            }
        }
        return null;
    }

    /** Sorts (pinned first, then newest) and hands the list to its observers, then recounts the unread. */
    private void publish() {
        List<ContactPersonInfoBean> list = list();
        synchronized (list) {
            Collections.sort(list, (a, b) -> a.getTopTime() != b.getTopTime() ? Long.compare(b.getTopTime(), a.getTopTime())
                    : Long.compare(b.getTimeStamp(), a.getTimeStamp()));
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            contacts.setValue(list);
        } else {
            contacts.postValue(list);
        }
        computeUnread();
    }

    public void computeUnread() {
        int count = systemUnread;
        List<ContactPersonInfoBean> list = list();
        synchronized (list) {
            for (ContactPersonInfoBean bean : list) {
                count += bean.getUnReadMessageNumber();
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unreadCount.setValue(count);
        } else {
            unreadCount.postValue(count);
        }
    }

    public void refreshUnreadCount() {
        computeUnread();
    }

    public int getSystemUnreadCount() {
        return systemUnread;
    }

    public int getSystemUnread() {
        return systemUnread;
    }

    public void clearSystemUnread() {
        setSystemUnread(0);
    }

    private void setSystemUnread(int count) {
        systemUnread = count;
        SPUtils.getInstance("im_login_config").put(systemUnreadKey, count);
        computeUnread();
    }

    /** Puts the contact into the list (in place of an equal one) and stores it. */
    public Observable<Boolean> saveContact(ContactPersonInfoBean bean) {
        List<ContactPersonInfoBean> list = list();
        synchronized (list) {
            int index = list.indexOf(bean);
            if (index >= 0) {
                list.set(index, bean);
            } else {
                list.add(0, bean);
            }
        }
        publish();
        return contactDao.insertContact(bean).subscribeOn(Schedulers.io());
    }

    public Observable<Boolean> updateContact(ContactPersonInfoBean bean) {
        return saveContact(bean);
    }

    /** Removes the conversation and its messages. */
    public void deleteContact(ContactPersonInfoBean bean) {
        removeContacts(Collections.singletonList(bean));
    }

    public void removeContact(long contactId) {
        ContactPersonInfoBean bean = find(contactId);
        if (bean != null) {
            deleteContact(bean);
        }
    }

    public void removeContacts(List<ContactPersonInfoBean> beans) {
        List<ContactPersonInfoBean> list = list();
        synchronized (list) {
            list.removeAll(beans);
        }
        publish();
        contactDao.deleteContacts(new ArrayList<>(beans)).subscribe(r -> { }, e -> { });
        for (ContactPersonInfoBean bean : beans) {
            clearChatHistory(bean.getContactId());
        }
    }

    public void clearChatHistory(long contactId) {
        messageDao.clearData(contactId).subscribe(r -> { }, e -> { });
    }

    /**
     * Sets the conversation's summary and time to the given message (the chat user's profile with it) and
     * stores it; a null bean means the stored one of that user, or a new one.
     */
    public ContactPersonInfoBean upsertContact(ContactPersonInfoBean bean, String summary, UserInfo user) {
        if (bean == null) {
            bean = find(user.getUserId());
        }
        if (bean == null) {
            bean = new ContactPersonInfoBean().setContactId(user.getUserId());
        }
        bean.setUserInfo(user).setLastMessage(summary).setTimeStamp(System.currentTimeMillis());
        saveContact(bean).subscribe(r -> { }, e -> { });
        return bean;
    }

    /** Fetches the user's profile and adds the conversation at the message's time (one unread when it came from them). */
    public Observable<Boolean> fetchAndAddContact(long contactId, long fromId, String summary, long time) {
        return RxHttp.postEncryptForm("/userHome/getViewHomeInfo").add("touserid", contactId)
                .asResponse(UserInfo.class)
                .flatMap(user -> {
                    ContactPersonInfoBean bean = find(contactId);
                    if (bean == null) {
                        bean = new ContactPersonInfoBean().setContactId(contactId);
                    }
                    bean.setUserInfo(user).setLastMessage(summary).setTimeStamp(time);
                    if (fromId == contactId && !isOpenChat(contactId)) {
                        bean.setUnReadMessageNumber(bean.getUnReadMessageNumber() + 1);
                        ChatMessageBuilder.playIncomingAlert();
                    }
                    return saveContact(bean);
                });
    }

    private boolean isOpenChat(long contactId) {
        UserInfo mainUser = ChatSessionHolder.getInstance().getMainUser();
        return mainUser != null && mainUser.getUserId() == contactId;
    }

    public void clearUnread(ContactPersonInfoBean bean) {
        ContactPersonInfoBean stored = bean == null ? null : find(bean.getContactId());
        if (stored != null && stored.getUnReadMessageNumber() > 0) {
            bean.setUnReadMessageNumber(0);
            stored.setUnReadMessageNumber(0);
            saveContact(stored).subscribe(r -> { }, e -> { });
        }
    }

    public void markAllRead() {
        for (ContactPersonInfoBean bean : new ArrayList<>(list())) {
            if (bean.getUnReadMessageNumber() > 0) {
                clearUnread(bean);
            }
        }
    }

    /** Stores a change of the contact's profile; false when the user is not in the list. */
    private Observable<Boolean> saveUser(ContactPersonInfoBean bean) {
        return bean == null ? Observable.just(false) : saveContact(bean);
    }

    private ContactPersonInfoBean findWithUser(long userId) {
        ContactPersonInfoBean bean = find(userId);
        return bean != null && bean.getUserInfo() != null ? bean : null;
    }

    public void setFollow(long userId, boolean follow) {
        ContactPersonInfoBean bean = findWithUser(userId);
        if (bean != null) {
            if (follow) {
                bean.getUserInfo().setFollowed();
            } else {
                bean.getUserInfo().setNoFollow();
            }
            saveUser(bean).subscribe(r -> { }, e -> { });
        }
    }

    public void setFollowed(long userId, boolean follow) {
        setFollow(userId, follow);
    }

    public void updateFollow(long userId, boolean follow) {
        setFollow(userId, follow);
    }

    public void updateFollowState(long userId, boolean follow) {
        setFollow(userId, follow);
    }

    public void unfollow(long userId) {
        setFollow(userId, false);
    }

    public Observable<Boolean> updateUserPicName(long userId, String pic, String name) {
        ContactPersonInfoBean bean = findWithUser(userId);
        if (bean != null) {
            bean.getUserInfo().setUserPic(pic);
            bean.getUserInfo().setName(name);
        }
        return saveUser(bean);
    }

    public Observable<Boolean> updateVipInfo(long userId, int vlevel, int isLockMaster) {
        ContactPersonInfoBean bean = findWithUser(userId);
        if (bean != null) {
            bean.getUserInfo().setVlevel(vlevel);
            bean.getUserInfo().setIsLockMaster(isLockMaster);
        }
        return saveUser(bean);
    }

    public Observable<Boolean> updateUserLevel(long userId, int vlevel, int isLockMaster) {
        return updateVipInfo(userId, vlevel, isLockMaster);
    }

    public Observable<Boolean> updateContact(long userId, int vlevel, int isLockMaster) {
        return updateVipInfo(userId, vlevel, isLockMaster);
    }

    public Observable<Boolean> updateLevel(long userId, int vlevel, int isLockMaster) {
        return updateVipInfo(userId, vlevel, isLockMaster);
    }

    public Observable<Boolean> updateSweetStars(long userId, int sweetStars) {
        ContactPersonInfoBean bean = findWithUser(userId);
        if (bean != null) {
            bean.getUserInfo().setSweetStars(sweetStars > 99 ? "99+" : String.valueOf(sweetStars));
        }
        return saveUser(bean);
    }

    public Observable<Boolean> updateSweetCount(long userId, int sweetCount) {
        return updateSweetStars(userId, sweetCount);
    }

    public void addBlackUser(long userId) {
        ChatSessionHolder.getInstance().getBlackList().add(userId);
    }

    public void removeBlackUser(long userId) {
        ChatSessionHolder.getInstance().getBlackList().remove(userId);
    }

    @Override
    public void onMsgArrived(int code, String json) {
        ChatWrapperMsgEntity msg;
        if (code == NIM_TEXT) {
            msg = ChatMessageBuilder.createMessageFromNim("CNetMsgUserSendTxtMsg", GsonUtils.fromJson(json, NIMText.class));
        } else if (code == NIM_PICTURE) {
            msg = ChatMessageBuilder.createMessageFromNim("CNetMsgUserPhoto", GsonUtils.fromJson(json, NIMPic.class));
        } else if (code == NIM_GIFT) {
            msg = ChatMessageBuilder.createMessageFromNim("CNetMsCommPrivateNotify", GsonUtils.fromJson(json, NIMGift.class));
        } else {
            if (code == NIM_SYSTEM) {
                receiveSystemNotice(GsonUtils.fromJson(json, NIMSystem.class));
            }
            return;
        }
        receive(msg);
    }

    /** Stores the incoming message, raises the conversation (unread unless its chat is open), then posts it. */
    private void receive(ChatWrapperMsgEntity msg) {
        msg.setMsgId(SequenceHelper.packLongs(msg.getFromId(), SequenceHelper.getGenerator().nextSequence()));
        String summary = ChatMessageBuilder.getMessageSummary(msg.getMsgBody());
        long contactId = msg.getContactId();
        ContactPersonInfoBean bean = find(contactId);
        Observable<Boolean> contact;
        if (bean == null) {
            contact = fetchAndAddContact(contactId, msg.getFromId(), summary, msg.getMsgUpTime());
        } else {
            bean.setLastMessage(summary).setTimeStamp(msg.getMsgUpTime());
            if (!isOpenChat(contactId)) {
                bean.setUnReadMessageNumber(bean.getUnReadMessageNumber() + 1);
                ChatMessageBuilder.playIncomingAlert();
            }
            contact = saveContact(bean);
        }
        Observable.concat(contact, messageDao.insert(msg)).subscribeOn(Schedulers.io())
                .doOnComplete(() -> EventBus.getDefault().post(msg))
                .subscribe(r -> { }, e -> { });
    }

    private void receiveSystemNotice(NIMSystem notice) {
        SystemMsgInfoBean info = ChatMessageBuilder.createSystemMsgInfo(notice);
        systemDao.insertMessage(info).subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> { });
        setSystemUnread(systemUnread + 1);
        systemMsg.setValue(info);
    }
}
