/*
 * Parses a PK progress update. obtain reads the shared ids through PkInfo.initData, then myEnergy
 * and toEnergy from the nested extend object. Any JSON failure sets code to -1.
 */
package com.solvalio.live.pk.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PkProgressInfo extends PkInfo {

    private Extend extend;

    /**
     * Always returns an instance. On failure the ids may already be filled while extend stays
     * null, so callers check code first.
     */
    public static PkProgressInfo obtain(int code, String body) {
        PkProgressInfo progressInfo = new PkProgressInfo();

        try {
            JSONObject json = new JSONObject(body);
            progressInfo.initData(code, json);
            // A body without "extend" throws JSONException, which sets code -1.
            JSONObject extend = json.getJSONObject("extend");
            Extend extendObj = new Extend();
            // Absent energy keys read as 0, which looks the same as a real score of 0.
            extendObj.setMyEnergy(extend.optLong("myEnergy"));
            extendObj.setToEnergy(extend.optLong("toEnergy"));
            progressInfo.extend = extendObj;
        } catch (JSONException e) {
            e.printStackTrace();
            progressInfo.code = -1;
        }
        return progressInfo;
    }

    public Extend getExtend() {
        return extend;
    }

    public static class Extend {
        private long myEnergy;
        private long toEnergy;

        public long getMyEnergy() {
            return myEnergy;
        }

        public long getToEnergy() {
            return toEnergy;
        }

        public void setMyEnergy(long myEnergy) {
            this.myEnergy = myEnergy;
        }

        public void setToEnergy(long toEnergy) {
            this.toEnergy = toEnergy;
        }
    }
}
