/*
 * Holds the body of an audio-chat-over message inside the shared head/body envelope. The body
 * carries the call duration, the caller and called user IDs, an error code with a separate message
 * string, and the amounts deducted from the calling side. The subclass fixes the envelope's type
 * argument, so a reflective JSON mapper such as Gson can resolve the body field to the nested
 * class when it parses into this type. The class only stores values and formats them. It computes
 * nothing.
 */
package com.solvotix.im.entity;

public class IMAudioChatOverEntity extends IMMessageBaseEntity<IMAudioChatOverEntity.IMAudioChatOverBodyEntity> {
    /**
     * Caller ID, called ID and error code have getters but no setters, so no method in this class
     * can change them from their default of 0.
     */
    public static class IMAudioChatOverBodyEntity {
        /**
         * 通话时常
         */
        private int m_dwCallTime;
        /**
         * 被叫ID
         */
        private int m_dwCalledUID;
        /**
         * 主叫ID
         */
        private int m_dwCallerUID;
        /**
         * 错误码
         */
        private int m_enErrCode;

        /**
         * 呼叫端扣除邮币数量
         */
        private long m_llFeeEnergy;
        private int m_dwOptUID;
        /**
         * 呼叫端扣除积分数量
         */
        private long m_llGenIntergral;

        /**
         * 呼叫端扣除活动赠送邮币数量
         */
        private long m_llFeeEnergyGive;
        /**
         * 呼叫端扣除活动赠送积分
         */
        private long m_llGenIntergralGive;

        public String getErrorCodeMsg() {
            return errorCodeMsg;
        }

        public void setErrorCodeMsg(String errorCodeMsg) {
            this.errorCodeMsg = errorCodeMsg;
        }

        /**
         * Kept apart from m_enErrCode, and nothing in this class derives one from the other, so
         * each must be set on its own.
         */
        private String errorCodeMsg;
        public int getM_dwCallTime() {
            return m_dwCallTime;
        }

        public void setM_dwCallTime(int m_dwCallTime) {
            this.m_dwCallTime = m_dwCallTime;
        }

        public int getM_dwCalledUID() {
            return m_dwCalledUID;
        }

        public int getM_dwCallerUID() {
            return m_dwCallerUID;
        }

        public int getM_enErrCode() {
            return m_enErrCode;
        }

        public void setM_llFeeEnergy(long m_llFeeEnergy) {
            this.m_llFeeEnergy = m_llFeeEnergy;
        }

        public long getM_llFeeEnergy() {
            return m_llFeeEnergy;
        }

        public void setM_llFeeEnergyGive(long m_llFeeEnergyGive) {
            this.m_llFeeEnergyGive = m_llFeeEnergyGive;
        }

        public long getM_llFeeEnergyGive() {
            return m_llFeeEnergyGive;
        }

        public void setM_llGenIntergral(long m_llGenIntergral) {
            this.m_llGenIntergral = m_llGenIntergral;
        }

        public long getM_llGenIntergral() {
            return m_llGenIntergral;
        }

        public void setM_llGenIntergralGive(long m_llGenIntergralGive) {
            this.m_llGenIntergralGive = m_llGenIntergralGive;
        }

        public long getM_llGenIntergralGive() {
            return m_llGenIntergralGive;
        }

        @Override
        public String toString() {
            // Lists all ten fields, including m_dwOptUID, which has no accessor. A null message
            // prints as errorCodeMsg='null', and unset numbers print as 0.
            return "IMAudioChatOverBodyEntity{" +
                    "m_dwCallTime=" + m_dwCallTime +
                    ", m_dwCalledUID=" + m_dwCalledUID +
                    ", m_dwCallerUID=" + m_dwCallerUID +
                    ", m_enErrCode=" + m_enErrCode +
                    ", m_llFeeEnergy=" + m_llFeeEnergy +
                    ", m_dwOptUID=" + m_dwOptUID +
                    ", m_llGenIntergral=" + m_llGenIntergral +
                    ", m_llFeeEnergyGive=" + m_llFeeEnergyGive +
                    ", m_llGenIntergralGive=" + m_llGenIntergralGive +
                    ", errorCodeMsg='" + errorCodeMsg + '\'' +
                    '}';
        }
    }
}
