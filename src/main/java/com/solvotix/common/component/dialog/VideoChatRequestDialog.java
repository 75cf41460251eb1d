/*
 * An AlertDialog fragment that offers to start a video chat that is due. "Later" only closes the
 * dialog. "Call now" looks up the "videoChatHttpRequest" method through ObjectInject and calls it
 * reflectively with the activity and the booked user id.
 */
package com.solvotix.common.component.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.fxloglib.core.FxLog;

import java.lang.reflect.Method;

/**
 * A booked video chat is due: "call now" starts the call to the booked user ("toUserId") through
 * the video-chat request registered as "videoChatHttpRequest".
 */
public class VideoChatRequestDialog extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set; a missing "toUserId" reads as 0.
        long toUserId = requireArguments().getLong("toUserId");
        return new AlertDialog.Builder(requireActivity())
                .setMessage("你预约的视频聊时间到了，是否现在发起视频聊？")
                .setNegativeButton("稍后", null)
                .setPositiveButton("立即视频", (dialog, which) -> call(toUserId))
                .create();
    }

    private void call(long toUserId) {
        // If nothing is registered under that name, the click does nothing.
        Method request = ObjectInject.getInstance().getMethod("videoChatHttpRequest");
        if (request == null) {
            return;
        }
        try {
            // The null receiver means a static method; the argument list must match its
            // parameters, or invoke throws.
            request.invoke(null, requireActivity(), toUserId, 1, 105, 0);
        } catch (Exception e) {
            // Every failure, including exceptions thrown inside the invoked method, is logged and
            // goes no further.
            FxLog.printLogD("VideoChatRequestDialog", "call failed: " + e);
        }
    }
}
