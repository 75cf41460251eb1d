/*
 * Handles failures from the video chat request chain. A non-null callback is notified first, and
 * then the error code picks one reaction. Code 10019 opens a quick-charge dialog whose source
 * number depends on the scene and the hosting activity. Codes 2068 and 10082 show an order dialog
 * with different modes, 2069 shows a blocking notice, and any other code falls back to the error's
 * own show.
 */
package com.solvotix.onetonechat.task;

import androidx.fragment.app.FragmentActivity;

import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.base.callback.ResultCallback2;
import com.solvotix.common.component.channel.ChannelConfigManager;
import com.solvotix.common.component.dialog.VideoChatOrderDialog;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.common.component.util.ChargeUtils;

public final class VideoChatErrorHandler implements OnError {
    private final ResultCallback2 callback;
    private final int sceneType;
    private final FragmentActivity activity;
    private final long userId;

    public VideoChatErrorHandler(ResultCallback2 callback, int sceneType, FragmentActivity activity, long uid) {
        this.callback = callback;
        this.sceneType = sceneType;
        this.activity = activity;
        this.userId = uid;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        if(callback != null) {
            callback.onFailure(errorInfo);
        }
        if(errorInfo.getErrorCode() == 10019) {
            //余额不足
            if (sceneType == 103) {
                ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 11);
            } else {
                // Matches by class-name suffix, so any activity whose name ends in
                // .UserCenterActivity gets source 8 regardless of package, unless the scene is
                // 103.
                if(activity.getClass().getName().endsWith(".UserCenterActivity")){
                    ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 8);
                }else{
                    // Example: scene 107 from another activity charges with source 12, while an
                    // unlisted scene such as 101 falls through to source 4.
                    if (sceneType == 100) {
                        ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 7);
                    }  else if (sceneType == 107) {
                        ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 12);
                    } else if (sceneType == 108) {
                        ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 13);
                    } else if (sceneType == 109) {
                        ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 14);
                    } else if (sceneType == 110) {
                        ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 15);
                    }else if (sceneType == 102) {
                        ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 9);
                    } else {
                        ChargeUtils.quickCharge(activity.getSupportFragmentManager(), 4);
                    }
                }

            }
            // Returning here keeps the generic errorInfo.show() from also running.
            return;
        }

        if (errorInfo.getErrorCode() == 2068) {
            // Under channel 3004 the code is swallowed: there is no dialog and no
            // errorInfo.show(), only the callback above.
            if(ChannelConfigManager.getInstance().isChannelMatch("3004")){
                return;
            }
            VideoChatOrderDialog.show(activity,userId, 1);
            return;
        }

        if (errorInfo.getErrorCode() == 10082) {
            if(ChannelConfigManager.getInstance().isChannelMatch("3004")){
                return;
            }
            VideoChatOrderDialog.show(activity,userId, 2);
            return;
        }

        if (errorInfo.getErrorCode() == 2069) {
            if(ChannelConfigManager.getInstance().isChannelMatch("3004")){
                return;
            }
            // A non-cancelable one-button dialog whose only action dismisses it with state loss
            // allowed.
            DialogBuilder.create(1)
                    .cancelable(false)
                    .setContent("预约已经开始，暂时不能\n发起视频聊，以免错过预约")
                    .setSingleButtonText("确定")
                    .setSingleButtonListener(dialogFragment -> dialogFragment.dismissAllowingStateLoss())
                    .show(activity.getSupportFragmentManager());
            return;
        }
        errorInfo.show();
    }
}
