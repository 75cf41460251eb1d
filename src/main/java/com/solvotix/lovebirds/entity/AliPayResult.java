/*
 * Splits Alipay's raw pay answer on semicolons into key=value parts and keeps the resultStatus,
 * result and memo values with their braces stripped. A null or empty answer, or a key that never
 * appears, leaves that field null.
 */
package com.solvotix.lovebirds.entity;

import android.text.TextUtils;

/**
 * Alipay's pay answer, "resultStatus={9000};result={...};memo={...}", read into its parts.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) return;
        for (String part : rawResult.split(";")) {
            int eq = part.indexOf('=');
            // A part with no '=' is skipped. The key ends at the first '=', so a value may itself
            // contain '='. Keys other than the three above are ignored.
            if (eq < 0) continue;
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1).replaceAll("^\\{|\\}$", "");
            if (key.equals("resultStatus")) resultStatus = value;
            else if (key.equals("result")) result = value;
            else if (key.equals("memo")) memo = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
