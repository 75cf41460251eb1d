/*
 * Carries the response to a call request, with IMAudioResponseBodyEntity as the body type of the
 * generic IMMessageBaseEntity. The body repeats most of the request's caller, callee, room and
 * pricing fields and adds the caller's age as its own m_dwCallerOld field. It leaves out the
 * request's chat-card, dial-type, chat-type and token fields. All accessors are plain get and set
 * with no checks, and toString renders the whole body for logs.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

/**
 * 回应，被叫响铃，摘机
 * * STC:Web->Client  CTS:Client->Web
 */
public class IMAudioChatResponseEntity extends IMMessageBaseEntity<IMAudioChatResponseEntity.IMAudioResponseBodyEntity> {
    /**
     * Unlike the request body, every field here takes the Java default: numbers start at 0 and all
     * four strings start null. Code that reads a name or city before it is set must handle null.
     */
    public static class IMAudioResponseBodyEntity {
        /**
         * Room ID is an int here, as in the request body, while the receive body stores it as a
         * long.
         */
        private int m_dwRoomID;
        private int m_dwCalledUID;//被叫的UID
        private int m_dwCallerUID;//主叫的UID
        /**
         * Rate and price are kept as separate numbers. No method here multiplies them or checks
         * that the rate is positive, so a rate of 0 makes any product of the two 0.
         */
        private int m_dwConverRate;//赠币的兑换率,像币*赠币兑换率=应付赠币
        private long m_llCallPrice;//通话单价，单位:(像币/赠币)
        private int m_dwStar;
        private String m_szCalledNickName;
        private String m_szCallerNickName;
        private int m_dwCalledOld;
        private int m_dwCalledSex;
        /**
         * Holds the caller's age under its own name. Under Gson its key is m_dwCallerOld, the same
         * key the request body uses for its m_dwTimeStamp field.
         */
        private int m_dwCallerOld ;
        private int m_dwCallerSex;
        /**
         * Payer UID is independent of the caller and callee UIDs and stays 0 unless a setter or
         * deserializer fills it.
         */
        private int m_dwPayerID;//付费方UID
        private String m_szCalledCity;
        private String m_szCallerCity;
        private int m_dwPicsUploadPerMinu;//主播与用户视频聊天时上传的照片个数
        private int m_wCallerVip;
        private int m_wCallerMLev;
        private int m_btShowLev;
        /**
         * Scene ID and m_llIntegral are long, so they accept values beyond the int range used by
         * the UID fields.
         */
        private long m_dwSceneID;
        private long m_llIntegral;

        public int getM_btShowLev() {
            return m_btShowLev;
        }

        public int getM_dwCalledOld() {
            return m_dwCalledOld;
        }

        public int getM_dwCalledSex() {
            return m_dwCalledSex;
        }

        public int getM_dwCalledUID() {
            return m_dwCalledUID;
        }

        public int getM_dwCallerOld() {
            return m_dwCallerOld;
        }

        public int getM_dwCallerSex() {
            return m_dwCallerSex;
        }

        public int getM_dwCallerUID() {
            return m_dwCallerUID;
        }

        public int getM_dwConverRate() {
            return m_dwConverRate;
        }

        public int getM_dwPayerID() {
            return m_dwPayerID;
        }

        public int getM_dwPicsUploadPerMinu() {
            return m_dwPicsUploadPerMinu;
        }

        public int getM_dwRoomID() {
            return m_dwRoomID;
        }

        public long getM_dwSceneID() {
            return m_dwSceneID;
        }

        public int getM_dwStar() {
            return m_dwStar;
        }

        public long getM_llCallPrice() {
            return m_llCallPrice;
        }

        public long getM_llIntegral() {
            return m_llIntegral;
        }

        public String getM_szCalledCity() {
            return m_szCalledCity;
        }

        public String getM_szCalledNickName() {
            return m_szCalledNickName;
        }

        public String getM_szCallerCity() {
            return m_szCallerCity;
        }

        public String getM_szCallerNickName() {
            return m_szCallerNickName;
        }

        public int getM_wCallerMLev() {
            return m_wCallerMLev;
        }

        public int getM_wCallerVip() {
            return m_wCallerVip;
        }

        public void setM_btShowLev(int m_btShowLev) {
            this.m_btShowLev = m_btShowLev;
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

        public void setM_dwCallerOld(int m_dwCallerOld) {
            this.m_dwCallerOld = m_dwCallerOld;
        }

        public void setM_dwCallerSex(int m_dwCallerSex) {
            this.m_dwCallerSex = m_dwCallerSex;
        }

        public void setM_dwCallerUID(int m_dwCallerUID) {
            this.m_dwCallerUID = m_dwCallerUID;
        }

        public void setM_dwConverRate(int m_dwConverRate) {
            this.m_dwConverRate = m_dwConverRate;
        }

        public void setM_dwPayerID(int m_dwPayerID) {
            this.m_dwPayerID = m_dwPayerID;
        }

        public void setM_dwPicsUploadPerMinu(int m_dwPicsUploadPerMinu) {
            this.m_dwPicsUploadPerMinu = m_dwPicsUploadPerMinu;
        }

        public void setM_dwRoomID(int m_dwRoomID) {
            this.m_dwRoomID = m_dwRoomID;
        }

        public void setM_dwSceneID(long m_dwSceneID) {
            this.m_dwSceneID = m_dwSceneID;
        }

        public void setM_dwStar(int m_dwStar) {
            this.m_dwStar = m_dwStar;
        }

        public void setM_llCallPrice(long m_llCallPrice) {
            this.m_llCallPrice = m_llCallPrice;
        }

        public void setM_llIntegral(long m_llIntegral) {
            this.m_llIntegral = m_llIntegral;
        }

        public void setM_szCalledCity(String m_szCalledCity) {
            this.m_szCalledCity = m_szCalledCity;
        }

        /**
         * Stores the reference as given. Passing null leaves the field null, which is also its
         * starting value.
         */
        public void setM_szCalledNickName(String m_szCalledNickName) {
            this.m_szCalledNickName = m_szCalledNickName;
        }

        public void setM_szCallerCity(String m_szCallerCity) {
            this.m_szCallerCity = m_szCallerCity;
        }

        public void setM_szCallerNickName(String m_szCallerNickName) {
            this.m_szCallerNickName = m_szCallerNickName;
        }

        public void setM_wCallerMLev(int m_wCallerMLev) {
            this.m_wCallerMLev = m_wCallerMLev;
        }

        public void setM_wCallerVip(int m_wCallerVip) {
            this.m_wCallerVip = m_wCallerVip;
        }

        @Override
        public String toString() {
            // Prints all 21 fields. A string that was never set shows as null inside the quotes,
            // because the strings have no default.
            return "IMAudioResponseBodyEntity{" +
                    "m_dwRoomID=" + m_dwRoomID +
                    ", m_dwCalledUID=" + m_dwCalledUID +
                    ", m_dwCallerUID=" + m_dwCallerUID +
                    ", m_dwConverRate=" + m_dwConverRate +
                    ", m_llCallPrice=" + m_llCallPrice +
                    ", m_dwStar=" + m_dwStar +
                    ", m_szCalledNickName='" + m_szCalledNickName + '\'' +
                    ", m_szCallerNickName='" + m_szCallerNickName + '\'' +
                    ", m_dwCalledOld=" + m_dwCalledOld +
                    ", m_dwCalledSex=" + m_dwCalledSex +
                    ", m_dwCallerOld=" + m_dwCallerOld +
                    ", m_dwCallerSex=" + m_dwCallerSex +
                    ", m_dwPayerID=" + m_dwPayerID +
                    ", m_szCalledCity='" + m_szCalledCity + '\'' +
                    ", m_szCallerCity='" + m_szCallerCity + '\'' +
                    ", m_dwPicsUploadPerMinu=" + m_dwPicsUploadPerMinu +
                    ", m_wCallerVip=" + m_wCallerVip +
                    ", m_wCallerMLev=" + m_wCallerMLev +
                    ", m_btShowLev=" + m_btShowLev +
                    ", m_dwSceneID=" + m_dwSceneID +
                    ", m_llIntegral=" + m_llIntegral +
                    '}';
        }
    }
}
