/*
 * Holds the body of a received audio-call message as a plain Java bean that
 * IMAudioChatReceiveEntity plugs into the generic IMMessageBaseEntity as its body type. Each field
 * is reached only through its own getter and setter. No method checks or links fields, so every
 * value is whatever the last setter or deserializer stored, and toString prints all nine fields
 * for logging.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

public class IMAudioChatReceiveEntity extends IMMessageBaseEntity<IMAudioChatReceiveEntity.IMAudioReceiveBodyEntity> {

    /**
     * Static nested, so it can be built without an outer instance. Numeric fields start at 0 and
     * both strings start as empty strings, so callers and toString see an empty name or city
     * rather than null until a setter assigns one.
     */
    public static class IMAudioReceiveBodyEntity {
        /**
         * 错误值
         * 不同的错误状态对应不同的错误值
         */
        private int m_iErrorCode;

        private int m_dwCalledOld;
        private int m_dwCalledSex;
        private int m_dwCalledUID;
        private int m_dwCallerUID;
        private String m_szCalledCity = "";
        private String m_szCalledNickName = "";
        /**
         * Room ID and receive type are long here, unlike the int UIDs beside them and the int room
         * ID in the request and response bodies. Copying this room ID into those needs an explicit
         * narrowing cast, which drops any bits above the int range.
         */
        private long m_dwRoomID;
        private long m_dwReceiveType;

        public int getM_dwCalledOld() {
            return m_dwCalledOld;
        }

        public int getM_dwCalledSex() {
            return m_dwCalledSex;
        }

        public int getM_dwCalledUID() {
            return m_dwCalledUID;
        }

        public int getM_dwCallerUID() {
            return m_dwCallerUID;
        }

        public long getM_dwReceiveType() {
            return m_dwReceiveType;
        }


        public int getM_iErrorCode() {
            return m_iErrorCode;
        }

        public String getM_szCalledCity() {
            return m_szCalledCity;
        }

        public String getM_szCalledNickName() {
            return m_szCalledNickName;
        }

        public long getM_dwRoomID() {
            return m_dwRoomID;
        }

        public void setM_dwCalledOld(int m_dwCalledOld) {
            this.m_dwCalledOld = m_dwCalledOld;
        }

        public void setM_dwCalledSex(int m_dwCalledSex) {
            this.m_dwCalledSex = m_dwCalledSex;
        }

        public void setM_dwCalledUID(int m_dwCalledUID) {
            this.m_dwCalledUID = m_dwCalledUID;
        }

        public void setM_dwCallerUID(int m_dwCallerUID) {
            this.m_dwCallerUID = m_dwCallerUID;
        }

        public void setM_dwReceiveType(long m_dwReceiveType) {
            this.m_dwReceiveType = m_dwReceiveType;
        }


        public void setM_iErrorCode(int m_iErrorCode) {
            this.m_iErrorCode = m_iErrorCode;
        }

        /**
         * Stores the reference as given, including null, which replaces the empty default and
         * makes toString print 'null' in quotes.
         */
        public void setM_szCalledCity(String m_szCalledCity) {
            this.m_szCalledCity = m_szCalledCity;
        }

        public void setM_szCalledNickName(String m_szCalledNickName) {
            this.m_szCalledNickName = m_szCalledNickName;
        }

        public void setM_dwRoomID(long m_dwRoomID) {
            this.m_dwRoomID = m_dwRoomID;
        }

        @Override
        public String toString() {
            return "IMAudioReceiveBodyEntity{" +
                    "m_iErrorCode=" + m_iErrorCode +
                    ", m_dwCalledOld=" + m_dwCalledOld +
                    ", m_dwCalledSex=" + m_dwCalledSex +
                    ", m_dwCalledUID=" + m_dwCalledUID +
                    ", m_dwCallerUID=" + m_dwCallerUID +
                    ", m_szCalledCity='" + m_szCalledCity + '\'' +
                    ", m_szCalledNickName='" + m_szCalledNickName + '\'' +
                    ", m_dwRoomID=" + m_dwRoomID +
                    ", m_dwReceiveType=" + m_dwReceiveType +
                    '}';
        }
    }


}
