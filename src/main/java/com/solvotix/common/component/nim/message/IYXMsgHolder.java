/*
 * Callback contract that receives an arrived message's sender type and its JSON body.
 */
package com.solvotix.common.component.nim.message;

/**
 * 处理云信消息抽象接口
 */
public interface IYXMsgHolder {
    public void onMsgArrived(int fromType, String jsonBody);
}
