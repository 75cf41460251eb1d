/*
 * Carries the payload of a gift chat message. The nested body type is the type argument of
 * IMMessageBaseEntity, and it adds a count, a giver id, m_dwexp1 and a content string to the
 * sender, receiver and room fields of AbsChatMsgBodyEntity. Unlike the wrapper and contact beans,
 * its setters return nothing, so a body is filled in by separate calls.
 */
package com.solvotix.database.chat.gift;

import com.solvotix.database.chat.base.AbsChatMsgBodyEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * 文件描述：聊天礼物消息对象
 */
public class IMChatGiftMsgEntity extends IMMessageBaseEntity<IMChatGiftMsgEntity.ChatGiftMsgBodyEntity> {
    public static class ChatGiftMsgBodyEntity extends AbsChatMsgBodyEntity {
        private int m_dwCount;                    // 礼物数量
        private long m_dwUserId;                // 赠送者用户ID
        private long m_dwexp1;
        /**
         * Starts as an empty string, so the getter returns "" rather than null until a setter
         * stores something else.
         */
        private String m_szContent = "";            // 提示内容



        public int getM_dwCount() {
            return m_dwCount;
        }

        public long getM_dwUserId() {
            return m_dwUserId;
        }

        public long getM_dwexp1() {
            return m_dwexp1;
        }

        public String getM_szContent() {
            return m_szContent;
        }

        public void setM_dwCount(int m_dwCount) {
            this.m_dwCount = m_dwCount;
        }

        public void setM_dwUserId(long m_dwUserId) {
            this.m_dwUserId = m_dwUserId;
        }

        public void setM_dwexp1(long m_dwexp1) {
            this.m_dwexp1 = m_dwexp1;
        }

        public void setM_szContent(String m_szContent) {
            this.m_szContent = m_szContent;
        }

        @Override
        public String toString() {
            // Prints the four gift fields first, then every field inherited from
            // AbsChatMsgBodyEntity.
            return "ChatGiftMsgBodyEntity{" +
                    "m_dwCount=" + m_dwCount +
                    ", m_dwUserId=" + m_dwUserId +
                    ", m_dwexp1=" + m_dwexp1 +
                    ", m_szContent='" + m_szContent + '\'' +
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
