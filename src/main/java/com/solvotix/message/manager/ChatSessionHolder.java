/*
 * Keeps one process-wide holder for the signed-in user's chat session, created on the first
 * getInstance call. The conversation list is built lazily under the holder's lock and released by
 * reset. reset also clears the users and the blocked set. getContactDao and getSessionDao hand out
 * that same list object.
 */
package com.solvotix.message.manager;

import com.solvotix.common.component.entity.UserInfo;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Session state of private chat for the signed-in user: the conversation list, the user of the open chat
 * (main user), the user of a running trial call (temp user), the user of the current video chat, and the
 * users blocked in this session.
 */
public class ChatSessionHolder {
    /**
     * Created lazily in getInstance, which is synchronized so two threads cannot build two
     * holders.
     */
    private static ChatSessionHolder instance;
    /** Set by the call screens while a call is accepted (the 303 that ends it then shows the chat-ended toast). */
    public static boolean loaded;
    private ContactListManager contactList;
    private UserInfo mainUser;
    private UserInfo tempUser;
    private UserInfo chatUser;
    /**
     * A concurrent set that reset clears in place, so a reference taken from getBlackList remains
     * the live set.
     */
    private final Set<Long> blackList = ConcurrentHashMap.newKeySet();

    public static synchronized ChatSessionHolder getInstance() {
        if (instance == null) {
            instance = new ChatSessionHolder();
        }
        return instance;
    }

    /**
     * Shares the holder's lock with reset, so a new list cannot be built while reset is releasing
     * the old one.
     */
    public synchronized ContactListManager getContactList() {
        if (contactList == null) {
            contactList = new ContactListManager();
        }
        return contactList;
    }

    /** The conversation list under the name its database callers use. */
    public ContactListManager getContactDao() {
        return getContactList();
    }

    public ContactListManager getSessionDao() {
        return getContactList();
    }

    public UserInfo getMainUser() {
        return mainUser;
    }

    public void setMainUser(UserInfo mainUser) {
        this.mainUser = mainUser;
    }

    public UserInfo getTempUser() {
        return tempUser;
    }

    public void setTempUser(UserInfo tempUser) {
        this.tempUser = tempUser;
    }

    public void setChatUser(UserInfo chatUser) {
        this.chatUser = chatUser;
    }

    /** Id of the user of the current video chat, 0 when none. */
    public long getGreetUserId() {
        return chatUser == null ? 0 : chatUser.getUserId();
    }

    public long getTimestamp() {
        return getGreetUserId();
    }

    public Set<Long> getBlackList() {
        return blackList;
    }

    /** Drops the session (sign-out or main screen closed): the next getContactList reads the database again. */
    public synchronized void reset() {
        if (contactList != null) {
            // Releases the list before dropping the reference; the next getContactList builds a
            // fresh manager.
            contactList.release();
            contactList = null;
        }
        mainUser = null;
        tempUser = null;
        chatUser = null;
        blackList.clear();
    }
}
