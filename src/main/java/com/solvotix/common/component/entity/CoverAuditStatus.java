package com.solvotix.common.component.entity;

import com.google.gson.annotations.SerializedName;

/**
 * des:封面审核状态信息
 */
public class CoverAuditStatus {
    /**
     * status : 审核状态
     * desc : 审核失败描述
     * coverUrl : 封面图片信息
     */

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Returns the reason field, which Gson fills from either "reason" or "desc" in the JSON.
     */
    public String getDesc() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userid;
    }

    /**
     * 审核状态 -1:未上传封面 1:审核通过 0:待审核 2:审核失败
     */
    private int status=-2;

    //审核失败描述，字段名可为 reason 或 desc
    @SerializedName(value = "reason", alternate = {"desc"})
    private String reason;
    private String coverUrl;

    private int userid;
}
