/*
 * Models a picture chat message: the IM base entity is parameterized with the nested body type,
 * and that body adds picture metadata (source, width, height, id, name, local path) to the sender,
 * recipient and room fields it inherits from AbsChatMsgBodyEntity. The body is a plain mutable
 * holder with getters and setters and no validation.
 */
package com.solvotix.database.chat.picture;

import com.solvotix.database.chat.base.AbsChatMsgBodyEntity;
import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMChatPictureMsgEntity extends IMMessageBaseEntity<IMChatPictureMsgEntity.ChatPictureMsgBodyEntity> {
    /**
     * Mutable body whose setters store values as given, so dimensions may be zero or negative and
     * the two strings may be set to null.
     */
    public static class ChatPictureMsgBodyEntity extends AbsChatMsgBodyEntity {
        private int m_wPhotoSource;
        private int m_wPhotoWidth;
        private int m_wPhotoHeight;
        private long m_wPhotoId;
        /**
         * Both string fields start as empty strings, so their getters return non-null until a
         * setter passes null.
         */
        private String m_szPhotoName = "";
        private String m_szPhotoLocalPath = "";

        public String getM_szPhotoLocalPath() {
            return m_szPhotoLocalPath;
        }

        public String getM_szPhotoName() {
            return m_szPhotoName;
        }

        public int getM_wPhotoHeight() {
            return m_wPhotoHeight;
        }

        public long getM_wPhotoId() {
            return m_wPhotoId;
        }

        public int getM_wPhotoSource() {
            return m_wPhotoSource;
        }

        public int getM_wPhotoWidth() {
            return m_wPhotoWidth;
        }

        public void setM_szPhotoLocalPath(String m_szPhotoLocalPath) {
            this.m_szPhotoLocalPath = m_szPhotoLocalPath;
        }

        public void setM_szPhotoName(String m_szPhotoName) {
            this.m_szPhotoName = m_szPhotoName;
        }

        public void setM_wPhotoHeight(int m_wPhotoHeight) {
            this.m_wPhotoHeight = m_wPhotoHeight;
        }

        public void setM_wPhotoId(long m_wPhotoId) {
            this.m_wPhotoId = m_wPhotoId;
        }

        public void setM_wPhotoSource(int m_wPhotoSource) {
            this.m_wPhotoSource = m_wPhotoSource;
        }

        public void setM_wPhotoWidth(int m_wPhotoWidth) {
            this.m_wPhotoWidth = m_wPhotoWidth;
        }

        /**
         * Lists the picture fields first, then the inherited fields, which this nested class reads
         * directly; string values are wrapped in single quotes.
         */
        @Override
        public String toString() {
            return "ChatPictureMsgBodyEntity{" +
                    "m_wPhotoSource=" + m_wPhotoSource +
                    ", m_wPhotoWidth=" + m_wPhotoWidth +
                    ", m_wPhotoHeight=" + m_wPhotoHeight +
                    ", m_wPhotoId=" + m_wPhotoId +
                    ", m_szPhotoName='" + m_szPhotoName + '\'' +
                    ", m_szPhotoLocalPath='" + m_szPhotoLocalPath + '\'' +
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
