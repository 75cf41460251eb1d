/*
 * Process-wide chat message settings stored in the "app_setting" preferences: a do-not-disturb
 * flag and a private-chat sound-tip flag. The tip flag is mirrored in a LiveData, which is seeded
 * from storage when the singleton is created and updated on each set.
 */
package com.solvotix.common.component.setting;

import androidx.lifecycle.MediatorLiveData;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.sp.SpConfigManager;

public class MessageSettings {
    private static MessageSettings instance;

    /**
     * Created lazily, with double-checked locking on the class.
     */
    public static MessageSettings getInstance() {
        if (instance == null) {
            synchronized (MessageSettings.class) {
                if (instance == null) {
                    instance = new MessageSettings();
                }
            }
        }
        return instance;
    }

    private SpConfigManager spConfig;
    private MediatorLiveData<Boolean> privateChatAudioTipLive;

    private MessageSettings() {
        privateChatAudioTipLive = new MediatorLiveData<>();
        spConfig = SpConfigManager.getSpConfigManager(Utils.getApp(), "app_setting");
        // postValue delivers on the main thread later, so observers see the stored value only
        // after that.
        privateChatAudioTipLive.postValue(isPrivateChatAudioTip());
    }

    public void setDisturbOpen(boolean open) {
        spConfig.putBooleanCommit("disturbOpen", open);
    }

    /**
     * 是否开启提示音
     */
    public boolean isPrivateChatAudioTip() {
        // Returns true when the flag has never been stored.
        return spConfig.getBoolean("privateChatAudioTip", true);
    }

    public MediatorLiveData<Boolean> getPrivateChatAudioTipLive() {
        return privateChatAudioTipLive;
    }

    public boolean isDisturbOpen() {
        return spConfig.getBoolean("disturbOpen");
    }

    /**
     * 设置提示音
     */
    public void setPrivateChatAudioTip(boolean open) {
        // Observers get the new value through postValue, and the stored value is written in the
        // same call.
        privateChatAudioTipLive.postValue(open);
        spConfig.putBooleanCommit("privateChatAudioTip", open);
    }
}
