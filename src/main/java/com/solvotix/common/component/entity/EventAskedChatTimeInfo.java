/*
 * Parses a JSON message into sender, receiver, session id, time and a nested Extend. The Extend
 * holds callTime, recharge_integer, give_integer and msg, while the command code passed in is kept
 * as code. Parsing happens once in the constructor using opt reads, so missing keys yield 0 or "".
 * Input that is not a JSON object marks the instance with code -1.
 */
package com.solvotix.common.component.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 免费通话消息实体
 */
public class EventAskedChatTimeInfo {
    private int code;
    private int fromId;
    private int toId;
    private long sid;
    private long msgTime;   //  中断时间
    private Extend extend;

    /*{
			"from": 1001000148,
			"to": 1001000133,
			"sid": 1002000047,
			"msgTime": 1477394915693,
			"extend": {
					"callTime": 60
			}*/
    /**
     * callTime : 30
     * recharge_integer : 2000
     * give_integer : 5000
     * msg : 首次充值!
     */

    public static class Extend {
        private int callTime; //免费通话时长
        private long recharge_integer;  //如果是充值漂流 充值能量
        private long give_integer;      //如果是充值漂流 赠送能量
        private String msg;            //如果是充值漂流  提示消息



        public int getCallTime() {
            return callTime;
        }


        public long getGive_integer() {
            return give_integer;
        }

        public String getMsg() {
            return msg;
        }

        public long getRecharge_integer() {
            return recharge_integer;
        }

        @Override
        public String toString() {
            return "Extend{" +
                    "callTime=" + callTime +
                    ", recharge_integer=" + recharge_integer +
                    ", give_integer=" + give_integer +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }


    /**
     * For the sample text in the comment below, callTime becomes 30, recharge_integer 2000 and
     * give_integer 5000. msgTime stays 0 because that sample has no msgTime key.
     */
    public EventAskedChatTimeInfo(int cmd, String context) {
        code = cmd;
        try {
            JSONObject object = new JSONObject(context);
            fromId = object.optInt("from");
            toId = object.optInt("to");
            sid = object.optLong("sid");
            msgTime= object.optLong("msgTime");
//            {"from":100600075,"to":109900152,"sid":101100002,"type":5,
// "extend":{"callTime":30,"recharge_integer":2000,"give_integer":5000,"msg":"首次充值!"}}
            JSONObject ex = object.optJSONObject("extend");
            // A missing extend is replaced by an empty object, so every Extend field falls back to
            // 0 or "" instead of leaving extend null.
            if (ex == null) ex = new JSONObject();
            extend=new Extend();
            extend.callTime=ex.optInt("callTime");
            // These key names differ from the recharge_energy/give_energy keys read for the ask
            // message. Text carrying the other names yields 0 here.
            extend.recharge_integer=ex.optLong("recharge_integer");
            extend.give_integer =ex.optLong("give_integer");
            extend.msg=ex.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached only when the outer text is not valid JSON. The ids stay 0 and extend stays
            // null.
            code = -1;
        }
    }


    public int getCode() {
        return code;
    }

    public Extend getExtend() {
        return extend;
    }

    public int getFromId() {
        return fromId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public long getSid() {
        return sid;
    }

    public int getToId() {
        return toId;
    }


    /**
     * Leaves out msgTime.
     */
    @Override
    public String toString() {
        return "EventAskChatTimeInfo{" +
                "code=" + code +
                ", fromId=" + fromId +
                ", toId=" + toId +
                ", sid=" + sid +
                ", extend=" + extend +
                '}';
    }
}
