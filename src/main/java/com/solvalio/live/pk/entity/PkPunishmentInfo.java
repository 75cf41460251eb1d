/*
 * Parses a PK punishment message. obtain fills the shared ids through PkInfo.initData, then the
 * winner id and countdown from the nested extend object. Any JSON failure sets code to -1.
 */
package com.solvalio.live.pk.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PkPunishmentInfo extends PkInfo {


    private Extend extend;

    /**
     * Never returns null. When the body parses but extend fails, the ids set by initData survive
     * beside code -1, so check code before using getExtend.
     */
    public static PkPunishmentInfo obtain(int code, String body) {
        PkPunishmentInfo punishmentInfo = new PkPunishmentInfo();
        try {
            JSONObject json = new JSONObject(body);
            punishmentInfo.initData(code, json);
            // A missing "extend" object throws a JSONException, so extend stays null and code is
            // -1.
            JSONObject extend = json.getJSONObject("extend");
            Extend extendObj = new Extend();
            extendObj.setWinid(extend.optLong("winid"));
            extendObj.setCountDown(extend.optInt("countDown"));
            punishmentInfo.extend = extendObj;
        } catch (JSONException e) {
            e.printStackTrace();
            punishmentInfo.code = -1;
        }
        return punishmentInfo;
    }

    public Extend getExtend() {
        return extend;
    }

    /**
     * Missing winid or countDown keys read as 0 through optLong and optInt.
     */
    public static class Extend {
        private long winid;

        private int countDown;

        public int getCountDown() {
            return countDown;
        }

        public long getWinid() {
            return winid;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public void setWinid(long winid) {
            this.winid = winid;
        }
    }
}
