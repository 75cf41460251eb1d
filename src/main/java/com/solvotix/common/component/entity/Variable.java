/*
 * Static MutableLiveData holders shared by every screen in the process, outliving any single
 * Activity. Each keeps its last value, so a new observer receives the most recent one at once.
 * setValue must run on the main thread, while other threads use postValue.
 */
package com.solvotix.common.component.entity;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide values that screens observe: video-chat events (NIM 301/303), capture state, follow
 * changes and the live tab's back-to-top and sit-waiting triggers.
 */
public class Variable {

    public static final MutableLiveData<EventAvInfo> videochatEventAvInfo = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> videochatCapture = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> liveRefreshFollow = new MutableLiveData<>();
    public static final MutableLiveData<FollowWho> liveFollowWho = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> liveBackTop = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> sitWaitting = new MutableLiveData<>();
}
