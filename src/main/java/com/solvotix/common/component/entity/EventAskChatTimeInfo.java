/*
 * Parses one JSON message text into sender, receiver, session id, time and a nested Extend holding
 * the call time, two energy amounts and a message. The command code passed in is kept alongside
 * these values. All parsing happens in the constructor using opt reads, so absent keys become 0 or
 * empty strings instead of failing. Only text that is not a JSON object fails, which sets code to
 * -1.
 */
package com.solvotix.common.component.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 申请免费通话消息实体
 */
public class EventAskChatTimeInfo  {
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
    //申请免费通话消息
    public static class Extend {
        private int callTime; //免费通话时长
        private long recharge_energy;  //如果是充值漂流 充值能量
        private long give_energy;      //如果是充值漂流 赠送能量
        private String msg;            //如果是充值漂流  提示消息



        public int getCallTime() {
            return callTime;
        }


        public long getGive_energy() {
            return give_energy;
        }

        public String getMsg() {
            return msg;
        }

        public long getRecharge_energy() {
            return recharge_energy;
        }

        @Override
        public String toString() {
            return "Extend{" +
                    "callTime=" + callTime +
                    ", recharge_energy=" + recharge_energy +
                    ", give_energy=" + give_energy +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }


    /**
     * cmd is stored first so that a failed parse can overwrite it. For example, the context "{}"
     * gives code=cmd, fromId 0, sid 0, and an Extend with callTime 0 and msg "".
     */
    public EventAskChatTimeInfo(int cmd, String context) {
        code = cmd;
        try {
            JSONObject object = new JSONObject(context);
            fromId = object.optInt("from");
            toId = object.optInt("to");
            sid = object.optLong("sid");
            msgTime= object.optLong("msgTime");
            JSONObject ex = object.optJSONObject("extend");
            // An empty object stands in for a missing or non-object extend. This way Extend is
            // always built whenever the outer text parses.
            if (ex == null) ex = new JSONObject();
            extend=new Extend();
            extend.callTime=ex.optInt("callTime");
            extend.recharge_energy=ex.optLong("recharge_energy");
            extend.give_energy=ex.optLong("give_energy");
            extend.msg=ex.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
            // The exception can only come from building the outer object. In that case code is -1,
            // the ids stay 0 and extend stays null, so check getCode before using getExtend.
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
     * msgTime is not included in this text.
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
