/*
 * Binds the chat message list into a single left-text layout for every row, whoever sent the
 * message. Each bind picks text colour and bubble background from the sender id, shows a spinner
 * or error icon from the send status, and fills the content either from a text/emoji body or from
 * an audio-chat-over body with a video icon. The newest row is fully opaque and older rows are
 * half transparent. ChatPanel owns the list and calls notifyDataSetChanged after each change, so
 * every row's alpha is recomputed then.
 */
package com.solvotix.onetonechat.component.chat;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvotix.common.component.base.adapter.BaseMultiTypeAdapter;
import com.solvotix.common.component.entity.User;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.message.R;
import com.solvotix.message.binding.ChatLeftTextBinding;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;

import java.util.List;

public class ChatMessageAdapter extends BaseMultiTypeAdapter<ChatWrapperMsgEntity> {

    /**
     * Dark grey text, used only for the user's own messages; all other senders get white text.
     */
    private static final int textColor = Color.parseColor("#333333");

    public ChatMessageAdapter(List<ChatWrapperMsgEntity> data) {
        super(data);

        // Only one view type is registered, and getItemViewType always returns the same 10, so
        // every message uses this layout.
        addItemType(10, R.layout.chat_message_left_text);
    }

    @Override
    public int getItemViewType(int position) {
        return 10;
    }

    @Override
    protected void convert(@NonNull ViewDataBinding viewBinding, ChatWrapperMsgEntity item, int position) {

        bindTextMessage((ChatLeftTextBinding) viewBinding, item);
        // The alpha depends on the item count, which is correct here only because ChatPanel
        // rebinds all rows on every change.
        setItemAlpha(viewBinding, position);

    }

    /**
     * Position equal to count minus one is the newest message. For example, with 4 items, position
     * 3 gets alpha 1 and positions 0 to 2 get 0.5.
     */
    private void setItemAlpha(ViewDataBinding viewBinding, int position) {
        if (position == getItemCount() - 1) {
            viewBinding.getRoot().setAlpha(1f);
        } else {
            viewBinding.getRoot().setAlpha(0.5f);
        }
    }

    private void bindTextMessage(ChatLeftTextBinding binding, ChatWrapperMsgEntity item) {
        // The avatar and time are hidden on every bind, so the layout shows only the bubble.
        binding.ivHead.setVisibility(View.GONE);
        binding.tvTime.setVisibility(View.GONE);
        binding.tvContent.setTextColor(textColor);

        // A sender id matching the signed-in user takes the outgoing style. A sender id of -1
        // takes the warning style, and any other sender takes the incoming style. Text colour is
        // reset on every branch because recycled rows keep the previous colour.
        if (item.getFromId() == User.get().getUserId()) {
            binding.tvContent.setBackgroundResource(R.drawable.shape_msg_out_bg_two);
        } else if (item.getFromId()==-1) {
            binding.tvContent.setTextColor(Color.WHITE);
            binding.tvContent.setBackgroundResource(R.drawable.shape_msg_warn_bg_two);
        } else {
            binding.tvContent.setTextColor(Color.WHITE);
            binding.tvContent.setBackgroundResource(R.drawable.shape_msg_in_bg);
        }

        // A row's status views are reset on every bind, so a recycled row never keeps an old
        // spinner.
        updateSendStatus(item, binding.pbSending, binding.ivError);

        //判断消息类型
        if (item.getMsgMediaType() == 1 ||
                item.getMsgMediaType() == 7) {
            // Media types 1 and 7 are both read as text/emoji bodies. Any other type is cast as an
            // audio-chat-over body, so a third kind of message would fail the cast.
            IMMessageBaseEntity      imChatTextEmojiMsgBody = (IMChatTextEmojiMsgEntity) item.getMsgBody();
            IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity   chatTextEmojiMsgBodyEntity = (IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity)imChatTextEmojiMsgBody.getBody();
            // Clears any video icon left on a recycled row by an earlier call-ended message.
            binding.tvContent.setCompoundDrawables(null, null, null, null);
            binding.tvContent.setText(chatTextEmojiMsgBodyEntity.getM_szFromMsgBody());
        } else {
            IMMessageBaseEntity imAudioChatOverMsgBody = item.getMsgBody();
            IMAudioChatOverEntity.IMAudioChatOverBodyEntity imAudioChatOverMsgBodyEntity = (IMAudioChatOverEntity.IMAudioChatOverBodyEntity) imAudioChatOverMsgBody.getBody();

            // Icon on the left only. The intrinsic-bounds variant is used here because
            // setCompoundDrawables with null bounds would draw nothing.
            binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_icon_video, 0, 0, 0);
            binding.tvContent.setText(ChatMessageBuilder.getChatOverReason(imAudioChatOverMsgBodyEntity));
        }
    }

    /**
     * Status 1 shows only the spinner and 2 shows neither view. Any other value, including 0,
     * shows the error icon.
     */
    private void updateSendStatus(ChatWrapperMsgEntity item, ProgressBar progressBar, ImageView statusIcon) {
        if (item.getMsgSendStatus() == 1) {
            progressBar.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.INVISIBLE);
        } else if (item.getMsgSendStatus() == 2) {
            progressBar.setVisibility(View.INVISIBLE);
            statusIcon.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
        }

    }

}
