/*
 * Carries the payload of an audio chat message. The nested body type is the type argument of
 * IMMessageBaseEntity, so an IMChatAudioMsgEntity's body holds a sound file name and m_wSoundLenth
 * on top of the sender, receiver and room fields it inherits from AbsChatMsgBodyEntity.
 */
package com.solvotix.database.chat.audio;

import com.solvotix.database.chat.base.AbsChatMsgBodyEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * 文件描述：聊天音频消息对象
 */
public class IMChatAudioMsgEntity extends IMMessageBaseEntity<IMChatAudioMsgEntity.ChatAudioMsgBodyEntity> {
    public static class ChatAudioMsgBodyEntity extends AbsChatMsgBodyEntity {
        private int m_wSoundLenth;
        /**
         * Starts as an empty string rather than null, so a body whose file name was never set
         * still yields "" from the getter; only an explicit setM_szSoundFileName(null) makes it
         * null.
         */
        private String m_szSoundFileName = "";

        public String getM_szSoundFileName() {
            return m_szSoundFileName;
        }

        public int getM_wSoundLenth() {
            return m_wSoundLenth;
        }

        public void setM_szSoundFileName(String m_szSoundFileName) {
            this.m_szSoundFileName = m_szSoundFileName;
        }

        public void setM_wSoundLenth(int m_wSoundLenth) {
            this.m_wSoundLenth = m_wSoundLenth;
        }

        @Override
        public String toString() {
            return "ChatAudioMsgBodyEntity{" +
                    "m_wSoundLenth=" + m_wSoundLenth +
                    ", m_szSoundFileName='" + m_szSoundFileName + '\'' +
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
