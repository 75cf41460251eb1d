/*
 * Models a text or emoji chat message: the IM base entity is parameterized with the nested body
 * type, which adds the message text and an alert-tip flag to the fields inherited from
 * AbsChatMsgBodyEntity.
 */
package com.solvotix.database.chat.text;

import com.solvotix.database.chat.base.AbsChatMsgBodyEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMChatTextEmojiMsgEntity extends IMMessageBaseEntity<IMChatTextEmojiMsgEntity.ChatTextEmojiMsgBodyEntity> {
    public static class ChatTextEmojiMsgBodyEntity extends AbsChatMsgBodyEntity {
        /**
         * Starts as an empty string, so getM_szFromMsgBody returns non-null until a setter passes
         * null.
         */
        private String m_szFromMsgBody = "";
        /**
         * Held as an int, not a boolean; no range is enforced.
         */
        private int m_btWithAlertTip;

        public int getM_btWithAlertTip() {
            return m_btWithAlertTip;
        }

        public String getM_szFromMsgBody() {
            return m_szFromMsgBody;
        }

        public void setM_btWithAlertTip(int m_btWithAlertTip) {
            this.m_btWithAlertTip = m_btWithAlertTip;
        }

        public void setM_szFromMsgBody(String m_szFromMsgBody) {
            this.m_szFromMsgBody = m_szFromMsgBody;
        }

        /**
         * Prints the text first, then the inherited fields.
         */
        @Override
        public String toString() {
            return "ChatTextEmojiMsgBodyEntity{" +
                    "m_szFromMsgBody='" + m_szFromMsgBody + '\'' +
                    ", m_dwToUserId=" + m_dwToUserId +
                    ", m_wFromUserCharm=" + m_wFromUserCharm +
                    ", m_wFromUserVip=" + m_wFromUserVip +
                    ", m_szFromName='" + m_szFromName + '\'' +
                    ", m_szToName='" + m_szToName + '\'' +
                    ", m_dwRoomID=" + m_dwRoomID +
                    ", m_dwGetterUID=" + m_dwGetterUID +
                    ", m_btIsFree=" + m_btIsFree +
                    '}';
        }
    }
}
