/*
 * Builds one video-chat log record through chainable setters that each return this. toString
 * renders the record as JSON through Gson, covering all six fields. Only the session ID has a
 * getter.
 */
package com.solvotix.logger;

import android.text.format.DateUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.util.Preferences;

public class VideoChatLogInfo {
    /**
     * 获取session id 的时间
     * 请求通话时间
     * 收到回复的时间
     * 通话开始时间
     * 挂断时间
     */
    private long time;
    /**
     * session id
     */
    private long sessionID;
    /**
     * 主叫id
     */
    private long callUid;
    /**
     * 被叫id
     */
    private long answerUid;
    /**
     * 当前步骤
     */
    private String process;
    /**
     * 描述信息
     */
    private String info;

    public long getSessionID() {
        return sessionID;
    }

    public VideoChatLogInfo setAnswerUid(long answerUid) {
        this.answerUid = answerUid;
        return this;
    }

    public VideoChatLogInfo setCallUid(long callUid) {
        this.callUid = callUid;
        return this;
    }

    public VideoChatLogInfo setInfo(String info) {
        this.info = info;
        return this;
    }

    public VideoChatLogInfo setProcess(String process) {
        this.process = process;
        return this;
    }

    public VideoChatLogInfo setSessionID(long sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    public VideoChatLogInfo setTime(long time) {
        // The argument is not used. The stored time is the local clock plus the saved
        // time_difference in seconds: for example, 3 gives now + 3000 ms. With nothing saved, the
        // offset is 0.
        this.time = System.currentTimeMillis()+Preferences.getValue("time_difference",0L)* DateUtils.SECOND_IN_MILLIS;
        return this;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
