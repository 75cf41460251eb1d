/*
 * Shows the messages of one chat as a multi-type list. getItemViewType picks a view type from the
 * message's media type and its direction (incoming when the receiver id equals the current user).
 * The constructor maps each type to a layout. bindViewHolder then dispatches on the generated
 * binding class to one binder per layout, and each binder fills avatar, time header, send status
 * and content. After that, known child views get click listeners that find the item's position
 * from a tag on their parent. getItemViewType can change a gift message's media type to 0, and the
 * text binders rely on that change.
 */
package com.solvotix.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.base.adapter.BaseMultiTypeAdapter;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.util.BitmapUtil;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.gift.CommonPrivateNotifyEntity;
import com.solvotix.database.chat.gift.GiftInfo;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.message.R;
import com.solvotix.message.binding.AwardBinding;
import com.solvotix.message.binding.ChatLeftGiftBinding;
import com.solvotix.message.binding.ChatLeftTextBinding;
import com.solvotix.message.binding.ChatRightGiftBinding;
import com.solvotix.message.binding.ChatRightTextBinding;
import com.solvotix.message.binding.ImageMessageBaseBinding;
import com.solvotix.message.binding.MessageItemBaseBinding;
import com.solvotix.message.binding.NoticeBaseBinding2;
import com.solvotix.message.msgbuilder.ChatMessageBuilder;
import com.example.album.ImageLoader;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListAdapter extends BaseMultiTypeAdapter<ChatWrapperMsgEntity> {
    /**
     * 聊天对象信息
     */
    private UserInfo userInfo;

    /**
     * Read once at construction, with a built-in fallback text. It is shown under text messages
     * whose alert-tip flag is 1.
     */
    private String reportTip;

    /**
     * Timestamps whose header was shown at position 0. Any later row with one of these timestamps
     * also shows its header. Entries are only added.
     */
    private HashSet<Long> shownTimeStamps;

    /**
     * A single shared instance, used for views whose parent holds the position as a tag.
     */
    private ItemChildClickListener itemClickListener = new ItemChildClickListener();

    public class ItemChildClickListener implements View.OnClickListener {

        /**
         * Used only when the clicked view has no ViewGroup parent. The no-argument constructor
         * leaves it at 0.
         */
        private int position;

        public ItemChildClickListener() {

        }

        public ItemChildClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The position is read from the parent's tag at click time, so a rebind that retags
            // the parent redirects later clicks.
            if (v.getParent() != null && v.getParent() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v.getParent();
                // A parent that was never tagged makes the click a no-op.
                if (viewGroup.getTag() == null) {
                    return;
                }
                int position = (int) viewGroup.getTag();
                FxLog.printLogD("MessageListAdapterClick", "MessageListAdapter itemChildClickListener tag:" + position);
                // The size check drops clicks whose tagged position is past the end of a list that
                // shrank after binding.
                if (MessageListAdapter.this.onItemChildClickListener != null && position < MessageListAdapter.this.data.size()) {
                    MessageListAdapter.this.onItemChildClickListener.onItemChildClick(v, position, MessageListAdapter.this.data.get(position));
                }

            } else {
                FxLog.printLogD("MessageListAdapterClick", "MessageListAdapter new ItemChildClickListener position:" + position);
                if (MessageListAdapter.this.onItemChildClickListener != null && position < MessageListAdapter.this.data.size()) {
                    MessageListAdapter.this.onItemChildClickListener.onItemChildClick(v, position, MessageListAdapter.this.data.get(position));
                }
            }
        }
    }


    public MessageListAdapter(UserInfo userInfo, List<ChatWrapperMsgEntity> data) {
        super(data);
        this.userInfo = userInfo;
        this.shownTimeStamps = new HashSet<>();
        reportTip = JavaGlobalConfig.getInstance().getConfig("m1018",
                "聊天中若有涉及转账、红包、第三方账号（如微信）、手机号等内容，可进行举报，谨防受骗");
        // Types 34 and 35 share one layout, and bindViewHolder dispatches by binding class. The
        // layout, not the type number, therefore decides which binder runs.
        addItemType(10, R.layout.chat_message_left_text);
        addItemType(11, R.layout.chat_message_left_pic);
        addItemType(20, R.layout.chat_message_right_text);
        addItemType(21, R.layout.chat_message_right_pic);
        addItemType(13, R.layout.chat_message_left_gift);
        addItemType(23, R.layout.chat_message_right_gift);
        addItemType(33, R.layout.chat_message_notify_text);
        addItemType(34, R.layout.chat_message_award_text);
        addItemType(35, R.layout.chat_message_award_text);
    }


    @Override
    public int getItemViewType(int position) {
        ChatWrapperMsgEntity entity = data.get(position);
        int mediaType = entity.getMsgMediaType();
        // Media types 7, 8 and 9 are checked before direction, so they look the same whichever
        // side sent them.
        if (mediaType == 7) {
            return 33;
        }

        if (mediaType == 8) {
            return 34;
        }

        if (mediaType == 9) {
            return 35;
        }

        // Any message whose receiver is not the current user is drawn as sent, even if neither id
        // matches.
        if (entity.getToId() == User.get().getUserId()) {
            //收到的消息
            if (mediaType == 1 || mediaType == 0 || mediaType == 5) {
                return 10;
            }
            if (mediaType == 3) {
                return 11;
            }
            if (mediaType == 4) {
                return 12;
            }
            if (mediaType == 6) {
                IMChatGiftMsgEntity giftMsgEntity = (IMChatGiftMsgEntity) entity.getMsgBody();
                String giftContent = giftMsgEntity.getBody().getM_szContent();
                try {
                    JSONObject contentJson = new JSONObject(giftContent);
                    // optString does not throw on a missing key, so a gift with no flmtype falls
                    // to the else branch.
                    String flmtype = contentJson.optString("flmtype");
                    if (flmtype.equals("3")) {
                        return 13;
                    } else {
                        // This changes the entity itself. The text binder then takes its
                        // media-type-0 branch and parses the content as a notice. Later calls for
                        // this entity no longer reach the gift check.
                        entity.setMsgMediaType(0);
                        return 10;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return 13;


            }
        } else {
            //发出的消息
            if (mediaType == 1 || mediaType == 0 || mediaType == 5) {
                return 20;
            }
            if (mediaType == 3) {
                return 21;
            }
            if (mediaType == 4) {
                return 22;
            }
            if (mediaType == 6) {
                IMChatGiftMsgEntity giftMsgEntity = (IMChatGiftMsgEntity) entity.getMsgBody();
                String giftContent = giftMsgEntity.getBody().getM_szContent();
                try {
                    JSONObject contentJson = new JSONObject(giftContent);
                    String flmtype = contentJson.optString("flmtype");
                    if (flmtype.equals("3")) {
                        return 23;
                    } else {
                        entity.setMsgMediaType(0);
                        return 20;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same rule as the incoming branch, but these are drawn on the sent side.
                return 23;


            }

        }
        return 0;
    }


    @Override
    protected void bindViewHolder(@NonNull ViewDataBinding binding, ChatWrapperMsgEntity item, int position) {
        // Each binding class is tested in turn and at most one binder runs. A binding matching
        // none of them gets only the click listeners.
        if (binding instanceof ChatLeftTextBinding) {
            bindChatLeftText((ChatLeftTextBinding) binding, item, position);
        } else if (binding instanceof MessageItemBaseBinding) {
            bindChatLeftPic((MessageItemBaseBinding) binding, item, position);
        } else if (binding instanceof ChatRightTextBinding) {
            bindChatRightText((ChatRightTextBinding) binding, item, position);
        } else if (binding instanceof ImageMessageBaseBinding) {
            bindChatRightPic((ImageMessageBaseBinding) binding, item, position);
        } else if (binding instanceof ChatLeftGiftBinding) {
            bindChatLeftGift((ChatLeftGiftBinding) binding, item, position);
        } else if (binding instanceof ChatRightGiftBinding) {
            bindChatRightGift((ChatRightGiftBinding) binding, item, position);
        } else if (binding instanceof NoticeBaseBinding2) {
            bindChatNotifyText((NoticeBaseBinding2) binding, item, position);
        } else if (binding instanceof AwardBinding) {
            bindChatAwardText((AwardBinding) binding, item, position);
        }

        View view = binding.getRoot();
        FxLog.printLogD("getMsgUpTime", "MessageListAdapter onBindViewHolder setOnClickListener position:" + position + "----" + item.getMsgMediaType());
        // findViewById returns null for ids the layout lacks, and bindChildClickListener skips
        // those.
        bindChildClickListener(view.findViewById(R.id.iv_error), position);
        bindChildClickListener(view.findViewById(R.id.iv_pic), position);
        bindChildClickListener(view.findViewById(R.id.iv_head), position);
        bindChildClickListener(view.findViewById(R.id.tv_content), position);
    }

    /**
     * Passing false makes the time header show on every notice row.
     */
    private void bindChatNotifyText(NoticeBaseBinding2 binding, ChatWrapperMsgEntity item, int pos) {
        showMessageTime(false, pos, binding.tvTime);
        IMChatTextEmojiMsgEntity chatTextEmojiMsgEntity = (IMChatTextEmojiMsgEntity) item.getMsgBody();
        binding.tvNotifyContent.setText(((IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) chatTextEmojiMsgEntity.getBody()).getM_szFromMsgBody());
    }

    /**
     * 奖励消息
     */
    private void bindChatAwardText(AwardBinding binding, ChatWrapperMsgEntity item, int pos) {
        // Types 8 and 9 share a layout, so type 9 clears the drawable a recycled type 8 row may
        // have set. Its body must already be a CharSequence.
        if (item.getMsgMediaType() == 9) {
            binding.awardText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            Object msgContent = item.getMsgBody().getBody();
            binding.awardText.setText((CharSequence) msgContent);
        } else if (item.getMsgMediaType() == 8) {
            binding.awardText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.introduce, 0);
            Object msgContent = item.getMsgBody().getBody();
            // The body is cast to String and put between the reward prefix and suffix, with an end
            // icon.
            binding.awardText.setText("速配奖励+" + (String) msgContent + "赠送积分");
        }
    }

    /**
     * 文字聊天
     */
    private void bindChatLeftText(ChatLeftTextBinding binding, ChatWrapperMsgEntity item, int pos) {
        // Incoming rows show the peer's avatar.
        binding.ivHead.setImage(userInfo.getUserPic());
        showMessageTime(true, pos, binding.tvTime);
        updateSendStatus(item, binding.pbSending, binding.ivError);
        // Plain text: the alert tip appears only when the body's flag equals 1.
        if (item.getMsgMediaType() == 1) {
            IMChatTextEmojiMsgEntity chatTextEmojiMsgEntity = (IMChatTextEmojiMsgEntity) item.getMsgBody();
            binding.tvContent.setCompoundDrawables(null, null, null, null);
            binding.tvContent.setText(((IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) chatTextEmojiMsgEntity.getBody()).getM_szFromMsgBody());
            if (((IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) chatTextEmojiMsgEntity.getBody()).getM_btWithAlertTip() == 1) {
                binding.tvAlertTip.setText(reportTip);
                binding.tvAlertTip.setVisibility(View.VISIBLE);
            } else {
                binding.tvAlertTip.setVisibility(View.GONE);
            }

            // Hides a reward line that a recycled voice-call row may have left visible.
            if (binding.tvReward.getVisibility() == View.VISIBLE) {
                binding.tvReward.setVisibility(View.GONE);
            }
        } else if (item.getMsgMediaType() == 0) {
            IMChatGiftMsgEntity giftMsgEntity = (IMChatGiftMsgEntity) item.getMsgBody();
            IMChatGiftMsgEntity.ChatGiftMsgBodyEntity bodyEntity = giftMsgEntity.getBody();
            if (bodyEntity != null) {
                CommonPrivateNotifyEntity tipEntity = GsonUtils.fromJson(bodyEntity.getM_szContent(), CommonPrivateNotifyEntity.class);
                binding.tvContent.setCompoundDrawables(null, null, null, null);
                binding.tvContent.setText(tipEntity.getBody());
                binding.tvReward.setVisibility(View.GONE);
                binding.tvAlertTip.setVisibility(View.GONE);
            }
        } else {
            // Reached by media type 5, the only other type routed to this layout. The body is read
            // as a call-end record, and its end reason comes from ChatMessageBuilder.
            IMAudioChatOverEntity.IMAudioChatOverBodyEntity chatOverEntity = (IMAudioChatOverEntity.IMAudioChatOverBodyEntity) item.getMsgBody().getBody();
            binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_icon_video, 0, 0, 0);
            binding.tvContent.setText(ChatMessageBuilder.getChatOverReason((IMAudioChatOverEntity.IMAudioChatOverBodyEntity) item.getMsgBody().getBody()));
            if (binding.tvAlertTip.getVisibility() == View.VISIBLE) {
                binding.tvAlertTip.setVisibility(View.GONE);
            }
            // The reward is the sum of two integral fields. For example, 30 plus 20 shows the
            // prefix, 50 and the suffix, while a sum of 0 hides the line.
            if (chatOverEntity.getM_llGenIntergral() + chatOverEntity.getM_llGenIntergralGive() > 0) {
                binding.tvReward.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.introduce, 0);
                binding.tvReward.setVisibility(View.VISIBLE);
                binding.tvReward.setText("通话奖励+" + (chatOverEntity.getM_llGenIntergral() + chatOverEntity.getM_llGenIntergralGive()) + "积分");
                // The reward line gets its own click listener. Its parent is tagged with this
                // position.
                bindChildClickListener(binding.tvReward, pos);
            } else {
                binding.tvReward.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 图片聊天
     */
    private void bindChatLeftPic(MessageItemBaseBinding binding, ChatWrapperMsgEntity item, int pos) {
        binding.ivHead.setImage(userInfo.getUserPic());
        showMessageTime(true, pos, binding.tvTime);
        updateSendStatus(item, binding.progressBar, binding.ivError);
        IMChatPictureMsgEntity.ChatPictureMsgBodyEntity msgContent = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) item.getMsgBody().getBody();

        // The display size is derived from the photo's stored width and height. It is set on the
        // layout params before loading, so the row takes that size first.
        int[] caculateSize = BitmapUtil.caculateBitmapSize(msgContent.getM_wPhotoWidth(), msgContent.getM_wPhotoHeight());
        int width = caculateSize[0];
        int height = caculateSize[1];

        ConstraintLayout.LayoutParams clp1 = (ConstraintLayout.LayoutParams) binding.ivPic.getLayoutParams();
        clp1.height = height;
        clp1.width = width;
        binding.ivPic.setLayoutParams(clp1);

        String remotePath = msgContent.getM_szPhotoName();
        ImageLoader.load(remotePath, binding.ivPic, width, height);
    }

    /**
     * 文字聊天
     */
    private void bindChatRightText(ChatRightTextBinding binding, ChatWrapperMsgEntity item, int pos) {
        // Same as the incoming text binder, but it shows the current user's avatar. For call
        // records the line shows energy spent rather than integral gained.
        binding.ivHead.setImage(User.get().getUserPic());
        showMessageTime(true, pos, binding.tvTime);
        updateSendStatus(item, binding.pbSending, binding.ivError);
        if (item.getMsgMediaType() == 1) {
            IMChatTextEmojiMsgEntity chatTextEmojiMsgEntity = (IMChatTextEmojiMsgEntity) item.getMsgBody();
            binding.tvContent.setCompoundDrawables(null, null, null, null);
            binding.tvContent.setText(((IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) chatTextEmojiMsgEntity.getBody()).getM_szFromMsgBody());
            if (((IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity) chatTextEmojiMsgEntity.getBody()).getM_btWithAlertTip() == 1) {
                binding.tvAlertTip.setText(reportTip);
                binding.tvAlertTip.setVisibility(View.VISIBLE);
            } else {
                binding.tvAlertTip.setVisibility(View.GONE);
            }

            if (binding.tvReward.getVisibility() == View.VISIBLE) {
                binding.tvReward.setVisibility(View.GONE);
            }

        } else if (item.getMsgMediaType() == 0) {
            IMChatGiftMsgEntity giftMsgEntity = (IMChatGiftMsgEntity) item.getMsgBody();
            IMChatGiftMsgEntity.ChatGiftMsgBodyEntity bodyEntity = giftMsgEntity.getBody();
            if (bodyEntity != null) {
                CommonPrivateNotifyEntity tipEntity = GsonUtils.fromJson(bodyEntity.getM_szContent(), CommonPrivateNotifyEntity.class);
                binding.tvContent.setCompoundDrawables(null, null, null, null);
                binding.tvContent.setText(tipEntity.getBody());
                binding.tvReward.setVisibility(View.GONE);
                binding.tvAlertTip.setVisibility(View.GONE);
            }


        } else {
            IMAudioChatOverEntity.IMAudioChatOverBodyEntity chatOverEntity = (IMAudioChatOverEntity.IMAudioChatOverBodyEntity) item.getMsgBody().getBody();
            binding.tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_icon_video, 0, 0, 0);
            binding.tvContent.setText(ChatMessageBuilder.getChatOverReason((IMAudioChatOverEntity.IMAudioChatOverBodyEntity) item.getMsgBody().getBody()));
            if (binding.tvAlertTip.getVisibility() == View.VISIBLE) {
                binding.tvAlertTip.setVisibility(View.GONE);
            }
            // Energy is the sum of two fee fields. For example, 10 plus 5 shows "消耗-15" and the
            // unit. This line gets no click listener.
            if (chatOverEntity.getM_llFeeEnergy() + chatOverEntity.getM_llFeeEnergyGive() > 0) {
                binding.tvReward.setVisibility(View.VISIBLE);
                binding.tvReward.setText("消耗-" + (chatOverEntity.getM_llFeeEnergy() + chatOverEntity.getM_llFeeEnergyGive()) + "能量");
            } else {
                binding.tvReward.setVisibility(View.GONE);
            }

        }


    }

    /**
     * 图片聊天
     */
    private void bindChatRightPic(ImageMessageBaseBinding binding, ChatWrapperMsgEntity item, int pos) {
        // Sent pictures show the current user's avatar.
        showMessageTime(true, pos, binding.timeText);
        updateSendStatus(item, binding.progressBar, binding.errorImage);
        binding.headImage.setImage(User.get().getUserPic());

        ImageView imgView = binding.picImage;
        IMChatPictureMsgEntity.ChatPictureMsgBodyEntity msgContent = (IMChatPictureMsgEntity.ChatPictureMsgBodyEntity) item.getMsgBody().getBody();

        String pictureLocalPath = msgContent.getM_szPhotoLocalPath();
        String remotePath = msgContent.getM_szPhotoName();
        // 本地文件存在时优先加载本地图片
        if (!TextUtils.isEmpty(pictureLocalPath)) {

            int[] caculateSize = BitmapUtil.caculateBitmapSize(msgContent.getM_wPhotoWidth(), msgContent.getM_wPhotoHeight());
            int width = caculateSize[0];
            int height = caculateSize[1];
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
            clp.width = width;
            clp.height = height;
            imgView.setLayoutParams(clp);
            // A local path can point to a file that no longer exists. In that case the remote name
            // is loaded instead.
            if (new File(pictureLocalPath).exists()) {
                ImageLoader.loadNoPlaceHoder(pictureLocalPath, imgView, width, height);
            } else {
                ImageLoader.load(remotePath, imgView, width, height);
            }

        } else {
            // With no local path, only the remote name is loaded, at the same computed size.
            int[] caculateSize = BitmapUtil.caculateBitmapSize(msgContent.getM_wPhotoWidth(), msgContent.getM_wPhotoHeight());
            int width = caculateSize[0];
            int height = caculateSize[1];
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
            clp.width = width;
            clp.height = height;
            imgView.setLayoutParams(clp);
            ImageLoader.load(remotePath, imgView, width, height);
        }


    }

    //礼物消息
    private void bindChatLeftGift(ChatLeftGiftBinding binding, ChatWrapperMsgEntity item, int pos) {

        showMessageTime(true, pos, binding.tvTime);
        // Incoming gifts show the sender name from the gift JSON.
        binding.ivHead.setImage(userInfo.getUserPic());
        IMChatGiftMsgEntity giftMsgEntity = (IMChatGiftMsgEntity) item.getMsgBody();
        IMChatGiftMsgEntity.ChatGiftMsgBodyEntity bodyEntity = giftMsgEntity.getBody();
        // The gift's name and picture come from the content JSON. The count comes from the body's
        // count field and shows as "×" followed by the number.
        GiftInfo giftInfo = GsonUtils.fromJson(bodyEntity.getM_szContent(), GiftInfo.class);
        binding.tvFromName.setText(giftInfo.getFromname());
        binding.tvGiftName.setText(giftInfo.getGift_name());
        binding.tvGiftCount.setText("×" + bodyEntity.getM_dwCount());
        ImageLoader.load(giftInfo.getGift_pic(), binding.ivGift);


    }

    private void bindChatRightGift(ChatRightGiftBinding binding, ChatWrapperMsgEntity item, int pos) {

        showMessageTime(true, pos, binding.tvTime);
        binding.ivHead.setImage(User.get().getUserPic());
        IMChatGiftMsgEntity giftMsgEntity = (IMChatGiftMsgEntity) item.getMsgBody();
        IMChatGiftMsgEntity.ChatGiftMsgBodyEntity bodyEntity = giftMsgEntity.getBody();
        GiftInfo giftInfo = GsonUtils.fromJson(bodyEntity.getM_szContent(), GiftInfo.class);
        // Sent gifts show the peer's name from userInfo rather than from the gift JSON.
        binding.tvToName.setText("赠：" + userInfo.getName());
        binding.tvGiftName.setText(giftInfo.getGift_name());
        binding.tvGiftCount.setText("×" + bodyEntity.getM_dwCount());
        ImageLoader.load(giftInfo.getGift_pic(), binding.ivGift);
    }

    /**
     * 更新消息发送状态
     *
     * @param item        消息对象
     * @param progressBar 发送中进度条
     * @param sendFailImg 发送失败图片
     */
    private void updateSendStatus(ChatWrapperMsgEntity item, ProgressBar progressBar, ImageView sendFailImg) {
        // Status 1 shows only the progress bar, 2 hides both, and any other value shows only the
        // failure icon. INVISIBLE keeps the space each view takes.
        if (item.getMsgSendStatus() == 1) {
            progressBar.setVisibility(View.VISIBLE);
            sendFailImg.setVisibility(View.INVISIBLE);
        } else if (item.getMsgSendStatus() == 2) {
            progressBar.setVisibility(View.INVISIBLE);
            sendFailImg.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            sendFailImg.setVisibility(View.VISIBLE);
        }
    }


    //判断是否展示消息时间
    private void showMessageTime(boolean showTime, int pos, TextView tvTime) {
        // The first row always shows its time and records it in shownTimeStamps. A later row shows
        // its time if that timestamp was recorded, or if TimeHelper.compareTime returns true for
        // the previous and current timestamps. Otherwise the header is removed.
        ChatWrapperMsgEntity message = data.get(pos);
        if (showTime) {
            if (pos == 0) {
                shownTimeStamps.add(message.getMsgUpTime());
                tvTime.setText(TimeHelper.getTimeString(message.getMsgUpTime(), true));
                tvTime.setVisibility(View.VISIBLE);
            } else {
                ChatWrapperMsgEntity preMessage = (ChatWrapperMsgEntity) data.get(pos - 1);
                if (shownTimeStamps.contains(message.getMsgUpTime())) {
                    tvTime.setText(TimeHelper.getTimeString(message.getMsgUpTime(), true));
                    tvTime.setVisibility(View.VISIBLE);
                } else if (TimeHelper.compareTime(preMessage.getMsgUpTime(), message.getMsgUpTime())) {
                    tvTime.setText(TimeHelper.getTimeString(message.getMsgUpTime(), true));
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            }
        } else {
            tvTime.setText(TimeHelper.getTimeString(message.getMsgUpTime(), true));
            tvTime.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A null view is ignored. When the view has a parent, the parent is tagged with the position
     * and the shared listener is used, so all tagged children of that parent report the same
     * position.
     */
    private void bindChildClickListener(View v, int position) {
        if (v == null) {
            return;
        }
        if (v.getParent() != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).setTag(position);
            v.setOnClickListener(itemClickListener);
            FxLog.printLogD("MessageListAdapterClick", "MessageListAdapter itemChildClickListener");
        } else {
            // Without a parent, a new listener holds the position directly.
            v.setOnClickListener(new ItemChildClickListener(position));
            FxLog.printLogD("MessageListAdapterClick", "MessageListAdapter new ItemChildClickListener");
        }
    }


}
