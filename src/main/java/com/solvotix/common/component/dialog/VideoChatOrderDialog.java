/*
 * Shows a two-button prompt offering to book a video chat. The message depends on the type: 1 says
 * the other side is busy, and any other value says their phone may not be nearby. The right button
 * closes the prompt and posts an encrypted form with touserid; success shows a short "booked"
 * toast, and a failure is shown through ErrorInfo.
 */
package com.solvotix.common.component.dialog;

import androidx.fragment.app.FragmentActivity;

import com.rxjava.rxlife.RxLife;
import com.solvotix.common.component.base.DialogBuilder;
import com.solvotix.common.component.rxhttp.OnError;
import com.solvotix.utils.ToastUtils2;

import rxhttp.wrapper.param.RxHttp;

/**
 * When the other side cannot take the video chat now (busy 2068, away 10082): offers to book a
 * call with that user (/videoSubscribe/checkAddSubscribe).
 */
public class VideoChatOrderDialog {

    /** type 1: the other side is busy; 2: the other side is away. */
    public static void show(FragmentActivity activity, long userId, int type) {
        // A null activity shows nothing and sends no request.
        if (activity == null) {
            return;
        }
        DialogBuilder.newInstance(2)
                .setMessage(type == 1 ? "对方正在忙，是否预约视频聊？" : "对方手机可能不在身边，是否预约视频聊？")
                .setLeftButtonText("取消")
                .setRightButtonText("立即预约")
                .setTwoButtonListener(new DialogBuilder.TwoButtonListener() {
                    @Override
                    public void onLeftClick(DialogBuilder dialog) {
                        dialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onRightClick(DialogBuilder dialog) {
                        // The prompt is closed before the request, so it does not wait on the
                        // network.
                        dialog.dismissAllowingStateLoss();
                        // The response is read only as a String, and its value is ignored;
                        // RxLife.asOnMain delivers the result on the main thread and drops it once
                        // the activity is destroyed.
                        RxHttp.postEncryptForm("/videoSubscribe/checkAddSubscribe")
                                .add("touserid", userId)
                                .asResponse(String.class)
                                .as(RxLife.asOnMain(activity))
                                .subscribe(msg -> ToastUtils2.showShortToast("预约成功"), (OnError) error -> error.show());
                    }
                })
                .showFrom(activity);
    }
}
