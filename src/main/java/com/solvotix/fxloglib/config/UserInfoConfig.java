/*
 * Keeps the user id in a lazily created singleton. It reads "0" until FxLogConfig.logUserId
 * replaces it, and toDiskString reads it for each record.
 */
package com.solvotix.fxloglib.config;

/**
 * desc: 用户信息配置类
 */
public class UserInfoConfig {

    private static UserInfoConfig INSTANCE = null;

    public static UserInfoConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserInfoConfig();
        }
        return INSTANCE;
    }

    private String userId = "0";

    public String getUserId() {
        return userId;
    }

    public void updateUserId(String id) {
        this.userId = id;
    }

}
