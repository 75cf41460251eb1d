/*
 * Describes a user linked to the current one (MIYOU, followed or fan) with profile, level and
 * sweetness data. Two instances are equal when their user ids match, whatever their other fields
 * hold.
 */
package com.solvotix.lovebirds.entity;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 粉丝 关注 联系人等关系类
 */

public class Relation {

    public static final int RELATION_MIYOU = 1;
    public static final int RELATION_FOCUS = 2;
    public static final int RELATION_FANS = 3;
    /**
     * Lint uses RelationType to limit annotated int parameters to these three constants, and
     * source retention keeps it out of the compiled class.
     */
    @IntDef(value = {RELATION_MIYOU, RELATION_FOCUS, RELATION_FANS})
    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.SOURCE)
    public  @interface RelationType {}

    private long userid; //用户id
    private String nickName;
    private String userPic;
    private int sex;
    /**
     * Treated as seconds: getUpdateTime multiplies by 1000, so a stored 60 is returned as 60000.
     */
    private long updateTime;
    private int vlevel;
    private int sweetCount; // 甜蜜值

    /**
     * A null or non-Relation argument gives false, so collection lookups such as contains or
     * remove match entries by userid alone.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Relation)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        Relation r = (Relation)obj;
        return r.getUserid() == this.userid;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getSweetCount() {
        return sweetCount;
    }

    public long getUpdateTime() {
        return updateTime * 1000L;
    }

    public String getUserPic() {
        return userPic;
    }

    public long getUserid() {
        return userid;
    }

    public int getVlevel() {
        return vlevel;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSweetCount(int sweetCount) {
        this.sweetCount = sweetCount;
    }

    /**
     * Expects seconds, because a millisecond value passed here would be multiplied by 1000 again
     * on read.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setVlevel(int vlevel) {
        this.vlevel = vlevel;
    }
}
