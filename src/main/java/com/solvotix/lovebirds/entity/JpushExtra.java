/*
 * Holds the extras of a push notification: the target user id and the flmtype routing code, both
 * kept as strings exactly as they arrive.
 */
package com.solvotix.lovebirds.entity;

public class JpushExtra {
    /**
     * jpushExtra:{\"userId\":\"\",\"type\":\"\"}
     * userId (为空时进入app首页)
     * type=1(打开app视频聊天画面，主播 v=userId,用户v=对方的userId）
     * 根据type拿到userId来查询主播详情--调视频聊天
     * type=0  webUrl 跳webActivity
     * type=2  用户自己扣费停止视频跳视频聊天页面 给后台发的vType=1（需要弹出商城）不需要跳
     * type=3(类型是消息,跳转到消息页)
     * flmtype=0（类型是消息,跳转到消息页）
     * flmtype=1（弹出商城,跳首页）
     * flmtype=2（归属页）
     * flmtype=3（直播间）
     * 注意:
     * 1、当flmtype为2或3时只有type=0|1时 userId有值
     * 2、当flmtype为0或1时 此userId不做任何跳转 userId=""
     */
    private String  userId;
    /**
     * Both values come in through the constructor and can be replaced by the setters. Neither is
     * checked, so an empty or unknown code passes through unchanged.
     */
    private String flmtype ;

    public JpushExtra(String userId, String flmtype) {
        this.userId = userId;
        this.flmtype = flmtype;
    }

    public String getFlmtype() {
        return flmtype;
    }

    public String getUserId() {
        return userId;
    }

    public void setFlmtype(String flmtype) {
        this.flmtype = flmtype;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
