/*
 * Inflates each message layout through DataBindingUtil inside a Robolectric activity, then checks
 * that the binding produced has exactly the expected generated class and exposes the expected view
 * fields. The private inflate helper does the class check and the cast, so each line below only
 * names a layout, its binding type and one field to probe. All layouts share one inflater and one
 * parent that is never attached, so layout params resolve without any view being added.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotix.message.binding.BaseButtonBindingImpl;
import com.solvotix.message.binding.BaseItemBindingImpl;
import com.solvotix.message.binding.ChatMessageItemBinding;
import com.solvotix.message.binding.GiftMessageBinding;
import com.solvotix.message.binding.ImageMessageBinding;
import com.solvotix.message.binding.MessageFragmentBinding;
import com.solvotix.message.binding.MessageHomeBindingImpl;
import com.solvotix.message.binding.RefreshListBindingImpl;
import com.solvotix.message.binding.SystemNoticeImageBindingImpl;
import com.solvotix.message.binding.TextMessageBinding2;
import com.solvotix.message.binding.WebContentBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message data-binding mapper: each message layout inflates into its binding, with the views in place. */
@RunWith(RobolectricTestRunner.class)
public class MessageBindingsTest {

    private static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, ViewGroup parent, int layout, Class<T> type) {
        // attachToParent is false, so the parent only supplies layout params and stays empty
        // across all the inflations.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        // Comparing getClass for equality demands the exact generated class, not a subclass or
        // another binding. A layout mapped to the wrong binding fails here with both class names,
        // and the cast on the next line then can never throw.
        assertEquals(type, binding.getClass());
        return type.cast(binding);
    }

    @Test
    public void inflatesEveryMessageLayoutIntoItsBinding() {
        // An activity rather than the application gives the inflater an activity context whose
        // theme the layouts' attributes resolve against.
        android.app.Activity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);

        MessageHomeBindingImpl home = inflate(inflater, parent, R.layout.chat_list_fragment, MessageHomeBindingImpl.class);
        assertNotNull(home.chatListOtherItem);
        assertNotNull(home.recyclerView);
        ChatMessageItemBinding row = inflate(inflater, parent, R.layout.chat_list_adapter, ChatMessageItemBinding.class);
        assertNotNull(row.includedBinding);
        assertNotNull(row.ageText);
        MessageFragmentBinding chat = inflate(inflater, parent, R.layout.chat_message_fragment, MessageFragmentBinding.class);
        // Checking by resource id shows that the fields followText and inputEdit hold the send
        // button and the input box, whatever their names suggest.
        assertEquals(R.id.bt_message_send, chat.followText.getId());
        assertEquals(R.id.et_message_input, chat.inputEdit.getId());
        assertNotNull(inflate(inflater, parent, R.layout.chat_message_right_text, TextMessageBinding2.class).tvContent);
        assertNotNull(inflate(inflater, parent, R.layout.chat_message_right_pic, ImageMessageBinding.class).picImage);
        assertNotNull(inflate(inflater, parent, R.layout.chat_message_left_gift, GiftMessageBinding.class).tvGiftName);
        assertNotNull(inflate(inflater, parent, R.layout.match_integral_df, BaseItemBindingImpl.class).titleText);
        // No field is probed here; the helper's class check is the whole assertion for this
        // layout.
        inflate(inflater, parent, R.layout.message_delete_df, BaseButtonBindingImpl.class);
        assertNotNull(inflate(inflater, parent, R.layout.system_msg_fragment, RefreshListBindingImpl.class).refreshLayout);
        assertNotNull(inflate(inflater, parent, R.layout.system_msg_des, WebContentBindingImpl.class).contentWebView);
        assertNotNull(inflate(inflater, parent, R.layout.system_message_pic, SystemNoticeImageBindingImpl.class).picImage);
    }
}
