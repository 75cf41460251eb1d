/*
 * Builds chat message wrappers for the current user's outgoing text, picture and gift messages,
 * and turns incoming text, photo and gift packets into the same wrapper shape. Each outgoing
 * builder takes a sequence number from the shared generator, packs it with the current user's id
 * into a serial number, fills a typed head and body, and wraps them in a ChatWrapperMsgEntity
 * whose media type code marks the kind: 1 for text, 3 for picture, 6 for gift, 7 for emoji text.
 * Incoming conversion picks the contact as whichever side is not the current user. Other helpers
 * build system notice records, list summaries and call-end text, and play the incoming alert.
 */
package com.solvotix.message.msgbuilder;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.solvotix.common.component.entity.GiftListItem;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.common.component.setting.MessageSettings;
import com.solvotix.common.component.media.AudioRingManager;
import com.solvotix.common.component.nim.message.NIMGift;
import com.solvotix.common.component.nim.message.NIMPic;
import com.solvotix.common.component.nim.message.NIMSystem;
import com.solvotix.common.component.nim.message.NIMText;
import com.solvotix.common.component.util.BitmapUtil;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.gift.GiftInfo;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.sequence.SequenceHelper;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;
import com.solvotix.message.manager.ChatSessionHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 聊天消息构造助手
 */

public class ChatMessageBuilder {


    /**
     * Passed to VibrateUtils.vibrate in playIncomingAlert with a repeat index of -1, so the
     * pattern plays once and does not loop.
     */
    public static final long[] VIBRATE_PATTERN = new long[]{100, 200, 100, 200};

    /**
     * 根据TxtMsg构造文本消息
     */
    public static ChatWrapperMsgEntity createTextMessage(UserInfo userInfo, String content){
        IMMessageBaseEntity.IMMessageHeadEntity messageHead = new IMMessageBaseEntity.IMMessageHeadEntity();
        // The sequence is stored raw in the head and is also packed with the sender id into the
        // serial number, which becomes the wrapper's msgId.
        long sn = SequenceHelper.getGenerator().nextSequence();
        long serialNumber = SequenceHelper.packLongs(User.get().getUserId(),sn);
        // This head name is the same string createMessageFromNim matches for incoming text, so the
        // two must change together.
        messageHead.setName("CNetMsgUserSendTxtMsg");
        messageHead.setAim_id(userInfo.getUserId());
        messageHead.setSn(sn);
        messageHead.setUid(User.get().getUserId());
        messageHead.setTime(System.currentTimeMillis());
        messageHead.setSerailNumber(serialNumber);

        IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity chatTextEmojiMsgBodyEntity = new IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity();
        chatTextEmojiMsgBodyEntity.setM_dwToUserId(userInfo.getUserId());
        chatTextEmojiMsgBodyEntity.setM_szFromMsgBody(content);
        chatTextEmojiMsgBodyEntity.setM_szFromName(User.get().getName());
        chatTextEmojiMsgBodyEntity.setM_szToName(userInfo.getName());
        chatTextEmojiMsgBodyEntity.setM_btIsFree(1);

        IMMessageBaseEntity<IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity> IMMessageBaseEntity = new IMChatTextEmojiMsgEntity();
        IMMessageBaseEntity.setHead(messageHead);
        IMMessageBaseEntity.setBody(chatTextEmojiMsgBodyEntity);

        // The contact is the recipient, because the current user is the sender here.
        ChatWrapperMsgEntity chatWrapperMsgEntity = new ChatWrapperMsgEntity();
        chatWrapperMsgEntity
                .setContactId(userInfo.getUserId())
                .setFromId(User.get().getUserId())
                .setToId(userInfo.getUserId())
                .setMsgId(messageHead.getSerailNumber())
                .setMsgBody(IMMessageBaseEntity)
                .setMsgMediaType(1)
                .setMsgSendStatus(NetworkUtils.isConnected() ? 2 : 3)
                .setMsgUpTime(System.currentTimeMillis());

        return chatWrapperMsgEntity;
    }

    /**
     * 构造图片消息
     */
    public static ChatWrapperMsgEntity createPictureMessage(UserInfo userInfo, String photoName){
        // Fills the head in the same steps as createTextMessage, but under the name
        // "CNetMsgUserPhoto", which createMessageFromNim also matches.
        IMMessageBaseEntity.IMMessageHeadEntity messageHead = new IMMessageBaseEntity.IMMessageHeadEntity();
        long sn = SequenceHelper.getGenerator().nextSequence();
        long serialNumber = SequenceHelper.packLongs(User.get().getUserId(),sn);
        messageHead.setName("CNetMsgUserPhoto");
        messageHead.setAim_id(userInfo.getUserId());
        messageHead.setSn(sn);
        messageHead.setUid(User.get().getUserId());
        messageHead.setTime(System.currentTimeMillis());
        messageHead.setSerailNumber(serialNumber);

        IMChatPictureMsgEntity.ChatPictureMsgBodyEntity chatPictureMsgBodyEntity = new IMChatPictureMsgEntity.ChatPictureMsgBodyEntity();
        chatPictureMsgBodyEntity.setM_dwToUserId(userInfo.getUserId());
        chatPictureMsgBodyEntity.setM_szPhotoName(photoName);
        // The local path is stored as both the photo name and the local path. Incoming photos
        // store their URL in both fields instead.
        chatPictureMsgBodyEntity.setM_szPhotoLocalPath(photoName);
        chatPictureMsgBodyEntity.setM_szFromName(User.get().getName());
        chatPictureMsgBodyEntity.setM_szToName(userInfo.getName());
        // The image dimensions are read from the file at photoName. Index 0 is used as the width
        // and index 1 as the height.
        int[] wh = BitmapUtil.getImageSize(photoName);
        chatPictureMsgBodyEntity.setM_wPhotoWidth(wh[0]);
        chatPictureMsgBodyEntity.setM_wPhotoHeight(wh[1]);
        chatPictureMsgBodyEntity.setM_btIsFree(1);

        IMMessageBaseEntity<IMChatPictureMsgEntity.ChatPictureMsgBodyEntity> IMMessageBaseEntity = new IMChatPictureMsgEntity();
        IMMessageBaseEntity.setHead(messageHead);
        IMMessageBaseEntity.setBody(chatPictureMsgBodyEntity);

        // msgId is read back through getHead and equals serialNumber. The send status is fixed at
        // 1, whatever the network state.
        ChatWrapperMsgEntity chatWrapperMsgEntity = new ChatWrapperMsgEntity();
        chatWrapperMsgEntity
                .setContactId(userInfo.getUserId())
                .setFromId(User.get().getUserId())
                .setToId(userInfo.getUserId())
                .setMsgId(IMMessageBaseEntity.getHead().getSerailNumber())
                .setMsgBody(IMMessageBaseEntity)
                .setMsgMediaType(3)
                .setMsgSendStatus(1)
                .setMsgUpTime(System.currentTimeMillis());

        return chatWrapperMsgEntity;
    }

    /**
     * 构造礼物消息
     */
    public static ChatWrapperMsgEntity createGiftMessage(UserInfo userInfo, int giftCount, GiftListItem giftListItem) {
        IMMessageBaseEntity.IMMessageHeadEntity messageHead = new IMMessageBaseEntity.IMMessageHeadEntity();
        long sn = SequenceHelper.getGenerator().nextSequence();
        long serialNumber = SequenceHelper.packLongs(User.get().getUserId(),sn);
        // Gift type 0 is sent as "CNetMsCommPrivateNotify", and any other type is sent as
        // "CNetUserMsgIndianaGiftMsgNotify". Only the first name is converted back by
        // createMessageFromNim.
        if (giftListItem.getGifttype() == 0) {
            messageHead.setName("CNetMsCommPrivateNotify");
        }else {
            messageHead.setName("CNetUserMsgIndianaGiftMsgNotify");
        }
        messageHead.setAim_id(userInfo.getUserId());
        messageHead.setSn(sn);
        messageHead.setUid(User.get().getUserId());
        messageHead.setTime(System.currentTimeMillis());
        messageHead.setSerailNumber(serialNumber);

        IMChatGiftMsgEntity.ChatGiftMsgBodyEntity chatGiftMsgBodyEntity = new IMChatGiftMsgEntity.ChatGiftMsgBodyEntity();

        // The gift details are serialized to JSON and stored in the body content.
        // getMessageSummary later parses that JSON back.
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setGift_id(giftListItem.getGiftid());
        giftInfo.setGift_name(giftListItem.getGiftname());
        giftInfo.setGift_pic(giftListItem.getPic_url());
        giftInfo.setGift_type(giftListItem.getGifttype());
        // Setting flmtype to "3" makes getMessageSummary show the gift label instead of reading a
        // "body" field.
        giftInfo.setFlmtype("3");
        giftInfo.setFromUserPic(User.get().getUserPic());
        giftInfo.setFromname(User.get().getName());
        giftInfo.setFrom(User.get().getUserId());
        giftInfo.setTo(userInfo.getUserId());


        // The body keeps the recipient in m_dwUserId and the sender in m_dwexp1. The incoming gift
        // conversion uses the same mapping.
        chatGiftMsgBodyEntity.setM_dwUserId(userInfo.getUserId());
        chatGiftMsgBodyEntity.setM_dwCount(giftCount);
        chatGiftMsgBodyEntity.setM_dwexp1(User.get().getUserId());
        chatGiftMsgBodyEntity.setM_szContent(GsonUtils.toJson(giftInfo));

        IMMessageBaseEntity<IMChatGiftMsgEntity.ChatGiftMsgBodyEntity> IMMessageBaseEntity = new IMChatGiftMsgEntity();
        IMMessageBaseEntity.setHead(messageHead);
        IMMessageBaseEntity.setBody(chatGiftMsgBodyEntity);

        ChatWrapperMsgEntity chatWrapperMsgEntity = new ChatWrapperMsgEntity();
        chatWrapperMsgEntity
                .setContactId(userInfo.getUserId())
                .setFromId(User.get().getUserId())
                .setToId(userInfo.getUserId())
                .setMsgId(messageHead.getSerailNumber())
                .setMsgBody(IMMessageBaseEntity)
                .setMsgMediaType(6)
                .setMsgSendStatus(2)
                .setMsgUpTime(System.currentTimeMillis());

        return chatWrapperMsgEntity;
    }

    /**
     * Builds a received emoji text that has a body but no head and no msgId. From is the other
     * user and to is the current user, with the other user as the contact. Media type 7 keeps it
     * out of isChatWithCurrentUser, which accepts only type 1. getMessageSummary still returns its
     * text, because the body type is IMChatTextEmojiMsgEntity.
     */
    public static ChatWrapperMsgEntity createEmojiTextMessage(UserInfo userInfo,String emojiText){
        IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity chatTextEmojiMsgBodyEntity = new IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity();
        chatTextEmojiMsgBodyEntity.setM_szFromMsgBody(emojiText);

        IMMessageBaseEntity<IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity> IMMessageBaseEntity = new IMChatTextEmojiMsgEntity();
        IMMessageBaseEntity.setBody(chatTextEmojiMsgBodyEntity);

        ChatWrapperMsgEntity chatWrapperMsgEntity = new ChatWrapperMsgEntity();
        chatWrapperMsgEntity
                .setContactId(userInfo.getUserId())
                .setFromId(userInfo.getUserId())
                .setToId(User.get().getUserId())
                .setMsgBody(IMMessageBaseEntity)
                .setMsgMediaType(7)
                .setMsgSendStatus(2)
                .setMsgUpTime(System.currentTimeMillis());

        return chatWrapperMsgEntity;
    }


    /**
     * Picks the summary by the runtime type of the message. Any type not listed below returns the
     * empty string.
     */
    public static String getMessageSummary(IMMessageBaseEntity IMMessageBaseEntity){

        String summary = "";
        if(IMMessageBaseEntity instanceof IMChatTextEmojiMsgEntity){
            // Text messages return their body as it is, so the summary is whatever string the body
            // holds.
            summary = ((IMChatTextEmojiMsgEntity) IMMessageBaseEntity).getBody().getM_szFromMsgBody();
        }else if(IMMessageBaseEntity instanceof IMChatPictureMsgEntity){
            summary = "[图片]";
        }else if(IMMessageBaseEntity instanceof IMAudioChatOverEntity){
            summary = "[视频通话]";
        }else if(IMMessageBaseEntity instanceof IMChatGiftMsgEntity){
            // Gift content is the JSON written by the gift builders. If flmtype is "3" the summary
            // is the gift label; otherwise it is the "body" field, and optString gives "" when
            // that field is missing. For example, {"flmtype":"3","gift_id":5} gives "[礼物]".
            String contentString  = ((IMChatGiftMsgEntity) IMMessageBaseEntity).getBody().getM_szContent();
            try {
                JSONObject jsonObject = new JSONObject(contentString);
                if (jsonObject.optString("flmtype").equals("3")) {
                    summary = "[礼物]";
                }else {
                    summary = jsonObject.optString("body");
                }
            } catch (JSONException e) {
                // When the content is not valid JSON, the error is only printed and the summary
                // stays the empty string.
                e.printStackTrace();
            }
        }

        return summary;
    }





    /**
     * Builds the text shown when a call ends. The call time is multiplied by 1000 before it is
     * formatted, so a call time of 65 is passed to TimeHelper as 65000.
     */
    public static String getChatOverReason(IMAudioChatOverEntity.IMAudioChatOverBodyEntity videoBodyEntity){

        FxLog.printLogD("getVideoChatOverReason", "getVideoChatOverReason:" + videoBodyEntity.getM_enErrCode());

        String videoChatOverReason;
        // With no error message, the duration text is always shown.
        if(TextUtils.isEmpty(videoBodyEntity.getErrorCodeMsg())){
            videoChatOverReason = "通话时长 " + TimeHelper.getTimeStrNoHour(videoBodyEntity.getM_dwCallTime()*1000);
        }else {
            // With an error message, the duration still wins if the call lasted any time. The
            // error text is shown only when the call time is zero or negative.
            if(videoBodyEntity.getM_dwCallTime() > 0){
                videoChatOverReason = "通话时长 " + TimeHelper.getTimeStrNoHour(videoBodyEntity.getM_dwCallTime()*1000);
            }else {
                videoChatOverReason = videoBodyEntity.getErrorCodeMsg();
            }
        }
        return videoChatOverReason;
    }


    /**
     * Plays the alert only when the private chat audio tip setting is on and ChatSessionHolder
     * holds no temp user. When both hold, it vibrates once and then plays the ring sound.
     */
    public static void playIncomingAlert(){
        if(MessageSettings.getInstance().isPrivateChatAudioTip()) {
            if(ChatSessionHolder.getInstance().getTempUser() !=null){
                return;
            }
            VibrateUtils.vibrate(VIBRATE_PATTERN, -1);
            AudioRingManager.getInstance().sound();
        }
    }

    /**
     * Builds a read system notice (read status 1, type 0) whose content is the raw notice body.
     * Its receive time is taken from the packet.
     */
    public static SystemMsgInfoBean createSystemMsgInfo(NIMSystem nimSystem){
        SystemMsgInfoBean msgInfoBean = new SystemMsgInfoBean();
        msgInfoBean.setMsgtitle("系统通知");
        msgInfoBean.setMsgContent(nimSystem.getBody());

        // The body is parsed as HTML so that the href of the first anchor can become the notice
        // link. If there is no anchor, the link is left unset. If the anchor has no href, Jsoup's
        // attr returns an empty string.
        org.jsoup.nodes.Document doc = Jsoup.parse(nimSystem.getBody());
        ArrayList ls = doc.select("a");
        if(ls.size() >0){
            Element e =(Element) ls.get(0);
            msgInfoBean.setLink(e.attr("href"));
        }
        msgInfoBean.setReadStatus(1);
        msgInfoBean.setReceiveTime(nimSystem.getMsgTime());
        msgInfoBean.setMsgType(0);
        return msgInfoBean;
    }

    /**
     * True only when a temp user is held, the message's contact is that user, and the message is
     * text (media type 1). Pictures and gifts from the same contact return false.
     */
    public static boolean isChatWithCurrentUser(ChatWrapperMsgEntity chatMsg){
        return ChatSessionHolder.getInstance().getTempUser() != null
                    && chatMsg.getContactId() == ChatSessionHolder.getInstance().getTempUser().getUserId()
                    && chatMsg.getMsgMediaType() == 1;
    }


    /**
     * Converts a received packet into a wrapper according to its packet name. Any name other than
     * the three handled here returns null. packetValue is cast to the type matching the name, so a
     * mismatched object throws ClassCastException. Incoming heads get no sn or serial number, and
     * the wrappers get no msgId. The packet's message time is used for both the head time and the
     * wrapper's update time.
     */
    public static ChatWrapperMsgEntity createMessageFromNim(String packetName, Object packetValue){
        ChatWrapperMsgEntity chatWrapperMsgEntity = null;
        if (packetName.equals("CNetMsgUserSendTxtMsg")) {
                NIMText msg = (NIMText) packetValue;
                IMMessageBaseEntity.IMMessageHeadEntity messageHead = new IMMessageBaseEntity.IMMessageHeadEntity();
                messageHead.setName("CNetMsgUserSendTxtMsg");
                messageHead.setAim_id(msg.getTo());
                messageHead.setUid(msg.getFrom());
                messageHead.setTime(msg.getMsgTime());

                IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity txtMsgSendToUser = new IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity();
                txtMsgSendToUser.setM_dwToUserId(msg.getTo());
                txtMsgSendToUser.setM_szFromMsgBody(msg.getContent());
                // Only incoming text copies the alert tip flag from the packet. The outgoing text
                // builder leaves it unset.
                txtMsgSendToUser.setM_btWithAlertTip(msg.getAlertTip());
                txtMsgSendToUser.setM_btIsFree(1);

                IMMessageBaseEntity<IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity> chatTxtSendBody = new IMChatTextEmojiMsgEntity();
                chatTxtSendBody.setHead(messageHead);
                chatTxtSendBody.setBody(txtMsgSendToUser);

                chatWrapperMsgEntity = new ChatWrapperMsgEntity();
                chatWrapperMsgEntity
                        .setMsgSendStatus(2)
                        .setMsgMediaType(1)
                        .setMsgBody(chatTxtSendBody)
                        .setFromId(msg.getFrom())
                        .setToId(msg.getTo())
                        .setContactId(msg.getFrom() == User.get().getUserId() ? msg.getTo() : msg.getFrom())
                        .setMsgUpTime(messageHead.getTime());

        }else if (packetName.equals("CNetMsgUserPhoto")){
            NIMPic nimPic = (NIMPic) packetValue;
            IMMessageBaseEntity.IMMessageHeadEntity messageHead = new IMMessageBaseEntity.IMMessageHeadEntity();
            messageHead.setName("CNetMsgUserPhoto");
            messageHead.setAim_id(nimPic.getTo());
            messageHead.setUid(nimPic.getFrom());
            messageHead.setTime(nimPic.getMsgTime());

            IMChatPictureMsgEntity.ChatPictureMsgBodyEntity imChatpicturemsgbodyentity = new IMChatPictureMsgEntity.ChatPictureMsgBodyEntity();
            imChatpicturemsgbodyentity.setM_dwToUserId(nimPic.getTo());
            // The picture URL fills both the photo name and the local path. The width and height
            // come from the packet rather than from a file read.
            imChatpicturemsgbodyentity.setM_szPhotoName(nimPic.getPicurl());
            imChatpicturemsgbodyentity.setM_szPhotoLocalPath(nimPic.getPicurl());
            imChatpicturemsgbodyentity.setM_wPhotoWidth(nimPic.getPicWidth());
            imChatpicturemsgbodyentity.setM_wPhotoHeight(nimPic.getPicHeight());
            imChatpicturemsgbodyentity.setM_btIsFree(1);

            IMMessageBaseEntity<IMChatPictureMsgEntity.ChatPictureMsgBodyEntity> imMessageBaseEntity = new IMChatPictureMsgEntity();
            imMessageBaseEntity.setHead(messageHead);
            imMessageBaseEntity.setBody(imChatpicturemsgbodyentity);

            chatWrapperMsgEntity = new ChatWrapperMsgEntity();
            chatWrapperMsgEntity
                    .setMsgSendStatus(2)
                    .setMsgMediaType(3)
                    .setMsgBody(imMessageBaseEntity)
                    .setFromId(nimPic.getFrom())
                    .setToId(nimPic.getTo())
                    .setContactId(nimPic.getFrom() == User.get().getUserId() ? nimPic.getTo() : nimPic.getFrom())
                    .setMsgUpTime(messageHead.getTime());

        }else if (packetName.equals("CNetMsCommPrivateNotify")){
            NIMGift msg = (NIMGift) packetValue;
            IMMessageBaseEntity.IMMessageHeadEntity messageHead = new IMMessageBaseEntity.IMMessageHeadEntity();
            messageHead.setName("CNetMsCommPrivateNotify");
            messageHead.setAim_id(msg.getTo());
            messageHead.setUid(msg.getFrom());
            messageHead.setTime(msg.getMsgTime());

            IMChatGiftMsgEntity.ChatGiftMsgBodyEntity giftMsgSendToUser = new IMChatGiftMsgEntity.ChatGiftMsgBodyEntity();

            GiftInfo giftInfo = new GiftInfo();
            giftInfo.setGift_id(msg.getGiftid());
            giftInfo.setGift_name(msg.getGiftName());
            giftInfo.setGift_pic(msg.getGiftUrl());
            // The gift type is taken from the packet's isShow value. The sender picture is not
            // set, unlike in createGiftMessage.
            giftInfo.setGift_type(msg.getIsShow());
            // Set to "3" so that getMessageSummary shows the gift label for received gifts as
            // well.
            giftInfo.setFlmtype("3");
            giftInfo.setFromname(msg.getFromName());
            giftInfo.setFrom(msg.getFrom());
            giftInfo.setTo(msg.getTo());

            giftMsgSendToUser.setM_dwUserId(msg.getTo());
            giftMsgSendToUser.setM_dwCount(msg.getGiftCount());
            // Mirrors the outgoing layout: the recipient goes in m_dwUserId and the sender in
            // m_dwexp1.
            giftMsgSendToUser.setM_dwexp1(msg.getFrom());
            giftMsgSendToUser.setM_szContent(GsonUtils.toJson(giftInfo));

            IMMessageBaseEntity<IMChatGiftMsgEntity.ChatGiftMsgBodyEntity> chatGiftBody = new IMChatGiftMsgEntity();
            chatGiftBody.setHead(messageHead);
            chatGiftBody.setBody(giftMsgSendToUser);

            chatWrapperMsgEntity = new ChatWrapperMsgEntity();
            chatWrapperMsgEntity
                    .setContactId(msg.getFrom() == User.get().getUserId() ? msg.getTo() : msg.getFrom())
                    .setFromId(msg.getFrom())
                    .setToId(msg.getTo())
                    .setMsgBody(chatGiftBody)
                    .setMsgMediaType(6)
                    .setMsgSendStatus(2)
                    .setMsgUpTime(messageHead.getTime());
        }
        // The result is null when packetName matched none of the three handled names.
        return chatWrapperMsgEntity;
    }

}
