/*
 * Parses a PK join message. obtain calls PkInfo.initData for the shared ids, then copies the
 * names, pictures and countdown of both sides from the nested extend object into an Extend. Any
 * JSONException, whether from an unparseable body or from a missing extend, makes code -1.
 */
package com.solvalio.live.pk.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PkJoinInfo extends PkInfo {

    private Extend extend;


    /**
     * The result is never null. On failure it still comes back with whatever initData already set,
     * so code is the only reliable success signal and extend can be null.
     */
    public static PkJoinInfo obtain(int code, String body) {

        PkJoinInfo pkJoinInfo = new PkJoinInfo();
        try {
            JSONObject json = new JSONObject(body);
            pkJoinInfo.initData(code, json);
            // A body without "extend" throws a JSONException on the next line, giving code -1.
            JSONObject extend = json.getJSONObject("extend");
            Extend extendObj = new Extend();
            extendObj.setPkName(extend.optString("pkName"));
            extendObj.setPkUserpic(extend.optString("pkUserpic"));
            extendObj.setMyName(extend.optString("myName"));
            extendObj.setMyUserpic(extend.optString("myUserpic"));
            // A missing countDown becomes 0 through optInt, and missing strings become empty.
            // Neither case is distinguished from a real value.
            extendObj.setCountDown(extend.optInt("countDown"));
            pkJoinInfo.extend = extendObj;
        } catch (JSONException e) {
            e.printStackTrace();
            pkJoinInfo.code = -1;
        }
        return pkJoinInfo;
    }

    public Extend getExtend() {
        return extend;
    }

    /**
     * Groups the "my" side and the "pk" side names and pictures with the countdown, all set only
     * by obtain through these setters.
     */
    public static class Extend {
        private String myName;

        private String myUserpic;

        private String pkName;

        private String pkUserpic;

        private int countDown;


        public int getCountDown() {
            return countDown;
        }

        public String getMyName() {
            return myName;
        }

        public String getMyUserpic() {
            return myUserpic;
        }

        public String getPkName() {
            return pkName;
        }

        public String getPkUserpic() {
            return pkUserpic;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public void setMyName(String myName) {
            this.myName = myName;
        }

        public void setMyUserpic(String myUserpic) {
            this.myUserpic = myUserpic;
        }

        public void setPkName(String pkName) {
            this.pkName = pkName;
        }

        public void setPkUserpic(String pkUserpic) {
            this.pkUserpic = pkUserpic;
        }
    }
}
