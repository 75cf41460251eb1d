/*
 * Carries the notice that the client's call SDK finished setting up, as a body of three ints
 * inside the generic IMMessageBaseEntity.
 */
package com.solvotix.onetonechat.core.entity;

import com.solvotix.im.entity.IMMessageBaseEntity;

/*
 * *客户端通知Web，Client SDK初始化完成
 * * STC:Web->Client  CTS:Client->Web
 */

public class IMAudioChatSDKReadyStateEntity extends IMMessageBaseEntity<IMAudioChatSDKReadyStateEntity.IMAudioSDKReadyStateBodyEntity>{

    public static class IMAudioSDKReadyStateBodyEntity{
        /**
         * The state is a bare int and this class holds no constants for the states named in the
         * note, so callers must supply the matching numeric values.
         */
        private int m_btState;//CS_USER_On_Ready: //通话准备就绪
                              //CS_USER_On_CloseRead: 取消或结束准备
        private int m_dwError;//状态改成0
        /**
         * Time has no unit stated here, and like the other two fields it starts at 0.
         */
        private int m_dwTime;


        public int getM_btState() {
            return m_btState;
        }

        public int getM_dwError() {
            return m_dwError;
        }

        public int getM_dwTime() {
            return m_dwTime;
        }

        public void setM_btState(int m_btState) {
            this.m_btState = m_btState;
        }

        public void setM_dwError(int m_dwError) {
            this.m_dwError = m_dwError;
        }

        public void setM_dwTime(int m_dwTime) {
            this.m_dwTime = m_dwTime;
        }

        @Override
        public String toString() {
            return "IMAudioSDKReadyStateBodyEntity{" +
                    "m_btState=" + m_btState +
                    ", m_dwError=" + m_dwError +
                    ", m_dwTime=" + m_dwTime +
                    '}';
        }
    }

}
