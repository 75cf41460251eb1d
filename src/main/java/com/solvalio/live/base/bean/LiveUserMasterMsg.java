/*
 * Parses room id, user id, adminuid and an Extend with an admin name from a JSON payload.
 * Malformed JSON sets the inherited code to -1 and leaves extend null.
 */
package com.solvalio.live.base.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveUserMasterMsg extends BaseChatMsg{

    private long roomid;
    private long uid;
    private long adminuid;
    private Extend extend;

    public LiveUserMasterMsg(int code, String data) {
        this.code = code;

        try {
            JSONObject jsonObject = new JSONObject(data);

            roomid = jsonObject.optLong("roomid");
            uid = jsonObject.optLong("uid");
            // adminuid is read with optLong like the other ids, so an absent key gives 0.
            adminuid = jsonObject.optLong("adminuid");

            // A missing "extend" leaves adminname null.
            JSONObject jsonObjectExtend = jsonObject.optJSONObject("extend");
            // Created unconditionally, so after a successful parse getExtend is non-null even if
            // extend is absent or is not a JSON object.
            extend = new Extend();
            if (jsonObjectExtend != null) {
                extend.adminname = jsonObjectExtend.optString("adminname");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.code = -1;
        }
    }

    public long getAdminuid() {
        return adminuid;
    }

    public Extend getExtend() {
        return extend;
    }

    public long getRoomid() {
        return roomid;
    }

    public long getUid() {
        return uid;
    }

    public static class Extend {

        private String adminname;

        public String getAdminname() {
            return adminname;
        }
    }
}
