/*
 * Gives the activity, and the fragments that share its ViewModelStore, one LiveData for the start
 * info. It survives configuration changes, so a value set before recreation is delivered again to
 * new observers.
 */
package com.solvalio.live.host;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvalio.live.entity.LiveStartInfo;

/**
 * Shared by the host screen and its cover page: the start info the server gives when the host
 * starts broadcasting.
 */
public class LiveStartViewModel extends ViewModel {
    private final MutableLiveData<LiveStartInfo> liveStartInfo = new MutableLiveData<>();

    public MutableLiveData<LiveStartInfo> getLiveStartInfo() {
        return liveStartInfo;
    }
}
