/*
 * Parses a PK start message into the shared PkInfo ids plus a top-level pkType.
 */
package com.solvalio.live.pk.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PkStartInfo extends PkInfo {

    private int pkType;

    /**
     * pkType is read from the top level with optInt. Unlike the other obtain methods no nested
     * object is required, so only an unparseable body gives code -1, and a missing pkType gives 0.
     */
    public static PkStartInfo obtain(int code, String body) {
        PkStartInfo pkStartInfo = new PkStartInfo();
        try {
            JSONObject json = new JSONObject(body);
            pkStartInfo.initData(code, json);
            pkStartInfo.pkType = json.optInt("pkType");
        } catch (JSONException e) {
            e.printStackTrace();
            pkStartInfo.code = -1;
        }
        return pkStartInfo;
    }

    public int getPkType() {
        return pkType;
    }
}
