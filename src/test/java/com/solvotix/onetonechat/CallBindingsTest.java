/*
 * Inflates the call module's layouts through data binding from the application context, with no
 * parent. For the three main call screens it checks nested include bindings field by field. Every
 * other layout in the list only has to produce a binding with a root.
 */
package com.solvotix.onetonechat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.onetonechat.databinding.VideoChatOverlayBinding;
import com.solvotix.onetonechat.databinding.VideochatAskedBinding2;
import com.solvotix.onetonechat.databinding.VideochatBaseBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** This module's data-binding mapper: every call layout inflates to its binding with its views and includes bound. */
@RunWith(RobolectricTestRunner.class)
public class CallBindingsTest {

    private static <T extends ViewDataBinding> T inflate(int layout) {
        // T is inferred from the assignment target and the cast is unchecked, so a wrong binding
        // type surfaces as a ClassCastException at the assignment.
        return DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false);
    }

    @Test
    public void callScreensInflateWithTheirIncludes() {
        VideoChatOverlayBinding caller = inflate(R.layout.videochat_ask_waiting_fragment);
        assertNotNull(caller.chatLayout);
        // The chained fields prove that includes nested two levels deep get bindings of their own.
        assertNotNull(caller.chatLayout.chatMsg.messageList);
        assertNotNull(caller.chatLayout.subscribeLayout.countdownView);
        assertNotNull(caller.localVideoContainer);

        VideochatBaseBinding callee = inflate(R.layout.videochat_asked_waiting_fragment);
        assertNotNull(callee.giftLayout.chatMsgLayout.inputLayout);
        assertNotNull(callee.giftLayout.giftAnimView);

        VideochatAskedBinding2 trialCallee = inflate(R.layout.videochat_try_asked_fragment);
        assertNotNull(trialCallee.chatLayout.tvChatPrice);
        assertNotNull(trialCallee.waitingUserLayout);

        int[] layouts = {R.layout.chatmsg, R.layout.evaluate_fragment, R.layout.evaluate_adapter, R.layout.float_match_waiting,
                R.layout.float_new_sit_waiting, R.layout.float_sit_waiting, R.layout.invite_df, R.layout.match_user_info,
                R.layout.reservation_countdown_layout, R.layout.sit_waiting_fragment, R.layout.sitwaitting_setting_df,
                R.layout.videochat_ask_comunication_fragment, R.layout.videochat_asked_comunication_fragment,
                R.layout.videochat_male_match_fragment, R.layout.videochat_match_asked_small,
                R.layout.videochat_match_new_ask_fragment, R.layout.videochat_match_new_asked,
                R.layout.videochat_new_ask_match_comunication_fragment, R.layout.videochat_new_asked_match_comunication_fragment,
                R.layout.videochat_try_ask_fragment, R.layout.videochattry_frequency_df, R.layout.wealth_level_videochat_layout,
                R.layout.description_speedmatch_df, R.layout.dialog_firstmatch_tip_layout, R.layout.dialogfragment_videochattry_rechargetip};
        for (int layout : layouts) {
            ViewDataBinding binding = inflate(layout);
            // The layout's entry name is the assertion message, so a layout without a binding is
            // named in the failure.
            assertNotNull(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout), binding);
            assertTrue(binding.getRoot() != null);
        }
    }
}
