/*
 * Carries the call request that starts an audio or video chat, with IMAudioReqBodyEntity as the
 * body type of the generic IMMessageBaseEntity. The body groups caller profile fields, callee
 * profile fields, and room, pricing and chat-card fields. Getters and setters only copy values,
 * with no validation or cross-field checks. When serialized with Gson, fields map by their own
 * names except the one renamed with @SerializedName, and toString dumps every field for logging.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 主叫拨叫被叫，主叫发起
 * * STC:Web->Client  CTS:Client->Web
 */
public class IMAudioChatRequestEntity extends IMMessageBaseEntity<IMAudioChatRequestEntity.IMAudioReqBodyEntity> {
    /**
     * Every field starts at 0 except m_enChatType and m_btCallerPut, which start at 1, and the
     * five strings, which start empty. A body built with the no-arg constructor therefore carries
     * those non-zero defaults unless a setter changes them.
     */
    public static class IMAudioReqBodyEntity {
        private int m_dwCallerUID;//主叫UID
        /**
         * Gson reads and writes this field under the JSON key m_dwCallerOld, not m_dwTimeStamp, so
         * the wire name and the Java name differ. Renaming the Java field keeps the key, but
         * removing or editing the annotation changes it.
         */
        @SerializedName("m_dwCallerOld")
        private int m_dwTimeStamp;//时间戳
        private int m_dwCallerSex;//主叫性别
        private int m_wCallerVip;
        /**
         * Defaults to 1 rather than 0, so a request whose chat type is never set still carries 1.
         */
        private int m_enChatType = 1;//通话类型
        private int m_wCallerMLev;//主播魅力等
        private int m_wCallerTotalVLevel;//活跃等级
        private String m_szCallerNickName = "";//主叫昵称
        private String m_szCallerCity = "";//主叫城市
        //主播即将通话人的信息
        private int m_dwCalledUID;//被叫UID
        private int m_dwCalledOld;//被叫年龄
        private int m_dwCalledSex;//被叫性别
        private String m_szCalledNickName = "";//被叫昵称
        private String m_szCalledCity = "";//被叫城市

        //通话形态专用字段
        private int m_dwRoomID;//视频房间号
        /**
         * Scene ID is a long while the room ID above is an int, so the two cannot be swapped
         * without a narrowing cast.
         */
        private long m_dwSceneID;//视频房间号U
        /**
         * Price and conversion rate are meant to combine as the note on m_dwConverRate describes.
         * Multiplying this long by the int rate promotes the result to long, so a price of 10 with
         * a rate of 3 gives 30 with no int overflow. No method in this class performs that
         * calculation.
         */
        private long m_llCallPrice;//通话单价，单位:(像币/赠币)
        private int m_dwConverRate;//赠币的兑换率,像币*赠币兑换率=应付赠币
        /**
         * Payer UID is held apart from the caller and callee UIDs, and nothing here ties it to
         * either one, so it stays 0 unless set.
         */
        private int m_dwPayerID;//付费方UID
        private int m_dwPicsUploadPerMinu;//主播与用户视频聊天时上传的照片个数
        private int m_btShowLev;//是否现在级别信息
        private int m_enDialType;//拨打类型
        /**
         * Defaults to 1, the remind value in the note, so reminding stays on unless a setter
         * stores 0.
         */
        private int m_btCallerPut = 1;//1:提醒 0：不提醒
        private int m_dwStar;//聊币价格
        private int m_btCloserFriend; //贴心红娘
        /**
         * The card fields are plain values, and nothing here requires free minutes or energy per
         * minute to be 0 when this flag is 0.
         */
        private int m_btUseChatCard;//是否使用通话卡，0不使用，1-使用
        private int m_dwCardFreeMinute;//聊天卡免费分钟数
        private long m_llCardEnergyPerMinute;//聊天卡每分钟能量
        /**
         * Starts empty like the other strings. setM_szCalledToken accepts null, after which
         * toString prints null inside the quotes.
         */
        private String m_szCalledToken = "";
        private long m_llIntegral;
        //客户端专用
        private int m_btOffline;

        public int getM_btCallerPut() {
            return m_btCallerPut;
        }

        public int getM_btCloserFriend() {
            return m_btCloserFriend;
        }

        public int getM_btOffline() {
            return m_btOffline;
        }

        public int getM_btShowLev() {
            return m_btShowLev;
        }

        public int getM_btUseChatCard() {
            return m_btUseChatCard;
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

        public int getM_dwCallerSex() {
            return m_dwCallerSex;
        }

        public int getM_dwCallerUID() {
            return m_dwCallerUID;
        }

        public int getM_dwCardFreeMinute() {
            return m_dwCardFreeMinute;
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

        /**
         * Returns the value that travels under the key m_dwCallerOld, because of the annotation on
         * the field.
         */
        public int getM_dwTimeStamp() {
            return m_dwTimeStamp;
        }

        public int getM_enChatType() {
            return m_enChatType;
        }

        public int getM_enDialType() {
            return m_enDialType;
        }

        public long getM_llCallPrice() {
            return m_llCallPrice;
        }

        public long getM_llCardEnergyPerMinute() {
            return m_llCardEnergyPerMinute;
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

        public String getM_szCalledToken() {
            return m_szCalledToken;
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

        public int getM_wCallerTotalVLevel() {
            return m_wCallerTotalVLevel;
        }

        public int getM_wCallerVip() {
            return m_wCallerVip;
        }

        public void setM_btCallerPut(int m_btCallerPut) {
            this.m_btCallerPut = m_btCallerPut;
        }

        public void setM_btCloserFriend(int m_btCloserFriend) {
            this.m_btCloserFriend = m_btCloserFriend;
        }

        public void setM_btOffline(int m_btOffline) {
            this.m_btOffline = m_btOffline;
        }

        public void setM_btShowLev(int m_btShowLev) {
            this.m_btShowLev = m_btShowLev;
        }

        public void setM_btUseChatCard(int m_btUseChatCard) {
            this.m_btUseChatCard = m_btUseChatCard;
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

        public void setM_dwCallerSex(int m_dwCallerSex) {
            this.m_dwCallerSex = m_dwCallerSex;
        }

        public void setM_dwCallerUID(int m_dwCallerUID) {
            this.m_dwCallerUID = m_dwCallerUID;
        }

        public void setM_dwCardFreeMinute(int m_dwCardFreeMinute) {
            this.m_dwCardFreeMinute = m_dwCardFreeMinute;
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

        /**
         * Takes an int to match the field, so a long room ID from the receive body must be cast
         * before it is passed here.
         */
        public void setM_dwRoomID(int m_dwRoomID) {
            this.m_dwRoomID = m_dwRoomID;
        }

        public void setM_dwSceneID(long m_dwSceneID) {
            this.m_dwSceneID = m_dwSceneID;
        }

        public void setM_dwStar(int m_dwStar) {
            this.m_dwStar = m_dwStar;
        }

        /**
         * Stores into the field that is serialized as m_dwCallerOld.
         */
        public void setM_dwTimeStamp(int m_dwTimeStamp) {
            this.m_dwTimeStamp = m_dwTimeStamp;
        }

        /**
         * Overwrites the default of 1 without any range check.
         */
        public void setM_enChatType(int m_enChatType) {
            this.m_enChatType = m_enChatType;
        }

        public void setM_enDialType(int m_enDialType) {
            this.m_enDialType = m_enDialType;
        }

        public void setM_llCallPrice(long m_llCallPrice) {
            this.m_llCallPrice = m_llCallPrice;
        }

        public void setM_llCardEnergyPerMinute(long m_llCardEnergyPerMinute) {
            this.m_llCardEnergyPerMinute = m_llCardEnergyPerMinute;
        }

        public void setM_llIntegral(long m_llIntegral) {
            this.m_llIntegral = m_llIntegral;
        }

        public void setM_szCalledCity(String m_szCalledCity) {
            this.m_szCalledCity = m_szCalledCity;
        }

        public void setM_szCalledNickName(String m_szCalledNickName) {
            this.m_szCalledNickName = m_szCalledNickName;
        }

        public void setM_szCalledToken(String m_szCalledToken) {
            this.m_szCalledToken = m_szCalledToken;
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

        public void setM_wCallerTotalVLevel(int m_wCallerTotalVLevel) {
            this.m_wCallerTotalVLevel = m_wCallerTotalVLevel;
        }

        public void setM_wCallerVip(int m_wCallerVip) {
            this.m_wCallerVip = m_wCallerVip;
        }

        @Override
        public String toString() {
            // Lists all 31 fields in declaration order, using the Java name m_dwTimeStamp rather
            // than its JSON key. Strings are concatenated directly, so a null string shows as null
            // inside the quotes.
            return "IMAudioReqBodyEntity{" +
                    "m_dwCallerUID=" + m_dwCallerUID +
                    ", m_dwTimeStamp=" + m_dwTimeStamp +
                    ", m_dwCallerSex=" + m_dwCallerSex +
                    ", m_wCallerVip=" + m_wCallerVip +
                    ", m_enChatType=" + m_enChatType +
                    ", m_wCallerMLev=" + m_wCallerMLev +
                    ", m_wCallerTotalVLevel=" + m_wCallerTotalVLevel +
                    ", m_szCallerNickName='" + m_szCallerNickName + '\'' +
                    ", m_szCallerCity='" + m_szCallerCity + '\'' +
                    ", m_dwCalledUID=" + m_dwCalledUID +
                    ", m_dwCalledOld=" + m_dwCalledOld +
                    ", m_dwCalledSex=" + m_dwCalledSex +
                    ", m_szCalledNickName='" + m_szCalledNickName + '\'' +
                    ", m_szCalledCity='" + m_szCalledCity + '\'' +
                    ", m_dwRoomID=" + m_dwRoomID +
                    ", m_dwSceneID=" + m_dwSceneID +
                    ", m_llCallPrice=" + m_llCallPrice +
                    ", m_dwConverRate=" + m_dwConverRate +
                    ", m_dwPayerID=" + m_dwPayerID +
                    ", m_dwPicsUploadPerMinu=" + m_dwPicsUploadPerMinu +
                    ", m_btShowLev=" + m_btShowLev +
                    ", m_enDialType=" + m_enDialType +
                    ", m_btCallerPut=" + m_btCallerPut +
                    ", m_dwStar=" + m_dwStar +
                    ", m_btCloserFriend=" + m_btCloserFriend +
                    ", m_btUseChatCard=" + m_btUseChatCard +
                    ", m_dwCardFreeMinute=" + m_dwCardFreeMinute +
                    ", m_llCardEnergyPerMinute=" + m_llCardEnergyPerMinute +
                    ", m_szCalledToken='" + m_szCalledToken + '\'' +
                    ", m_llIntegral=" + m_llIntegral +
                    ", m_btOffline=" + m_btOffline +
                    '}';
        }
    }
}
