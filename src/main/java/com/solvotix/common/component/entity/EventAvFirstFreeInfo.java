/*
 * Parses a prompt message into ids, session id and an Extend holding a short tip and a longer msg.
 * The samples show both a free-call notice and a too-frequent-operation notice in this form.
 * Unlike the other message classes, extend is required here.
 */
package com.solvotix.common.component.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起免费通话的提示信息
 */
public class EventAvFirstFreeInfo {
    /**
     * {"code":61016,"from":"100604029","to":"109900128","sid":103480329,"extend":{"msg":"通话将产生3瓶/分钟\n并为您送出新免财务差","tip":"新免财务差"}}
     *防轰炸
     * *{'code':61020,'from':'1002','to':'1000','sid':'c5c66749-f17c-4fe5-bd3c-add71d23d9a5','extend':{'tip':'对不起,操作频繁','msg':'对不起,系统检测到您操作频繁，请您适当放慢操作速度'}}
     */

    private int code; //cmd
    private int fromId;
    private int toId;
    private long sid;
    private Extend extend;

    public static class Extend {
        private String msg; //消息
        private String tip; //打招呼的文字

        public String getMsg() {
            return msg;
        }

        public String getTip() {
            return tip;
        }

    }


    /**
     * With a sid that is not numeric, as in the second sample, optLong yields 0. The quoted
     * from/to numbers are converted to ints.
     */
    public EventAvFirstFreeInfo(int cmd, String context) {
        code = cmd;
        try {
            JSONObject object = new JSONObject(context);
            fromId = object.optInt("from");
            toId = object.optInt("to");
            sid = object.optLong("sid");

            // getJSONObject throws JSONException when "extend" is missing.
            JSONObject ex = object.getJSONObject("extend");
            // This line is reached only when extend exists. If extend is missing, code becomes -1
            // and extend stays null, even though fromId, toId and sid were already set.
            extend = new Extend();
            extend.tip = ex.optString("tip");
            extend.msg = ex.optString("msg");

        } catch (JSONException e) {
            e.printStackTrace();
            // The ids read before the failure are kept, so only code tells whether the message was
            // complete.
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


    public long getSid() {
        return sid;
    }

    public int getToId() {
        return toId;
    }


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
