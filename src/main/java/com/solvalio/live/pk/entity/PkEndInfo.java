/*
 * Parses an end-of-PK message. obtain creates an instance, lets PkInfo.initData copy the shared
 * ids, then reads endType and winid from the nested extend object. Any JSON failure turns code
 * into -1.
 */
package com.solvalio.live.pk.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PkEndInfo extends PkInfo {

    private Extend extend;

    /**
     * Because initData runs before extend is read, a body that parses but lacks extend keeps its
     * ids yet returns code -1 with a null extend. Callers should check code before calling
     * getExtend.
     */
    public static PkEndInfo obtain(int code, String body) {
        PkEndInfo endInfo = new PkEndInfo();

        try {
            JSONObject json = new JSONObject(body);
            endInfo.initData(code, json);
            // getJSONObject throws JSONException when "extend" is missing, which the catch
            // below handles.
            JSONObject extend = json.getJSONObject("extend");
            Extend extendObj = new Extend();
            extendObj.setEndType(extend.optInt("endType"));
            extendObj.setWinid(extend.optLong("winid"));
            endInfo.extend = extendObj;
        } catch (JSONException e) {
            e.printStackTrace();
            endInfo.code = -1;
        }
        return endInfo;
    }

    public Extend getExtend() {
        return extend;
    }

    /**
     * A missing endType or winid reads as 0 through optInt and optLong.
     */
    public static class Extend {
        private int endType;

        private long winid;

        public int getEndType() {
            return endType;
        }

        public long getWinid() {
            return winid;
        }

        public void setEndType(int endType) {
            this.endType = endType;
        }

        public void setWinid(long winid) {
            this.winid = winid;
        }
    }


}
