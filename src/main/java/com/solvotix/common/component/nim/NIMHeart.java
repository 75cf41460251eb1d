/*
 * Builds a heartbeat payload for JSON serialization. setValue copies the one id into both sid and
 * roomid, and the gender argument into both uid and userid, nested under value.param next to code.
 */
package com.solvotix.common.component.nim;

public class NIMHeart {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(int code, long id, int gender) {
        // Every call replaces value, so only the last code, id and gender are kept.
        this.value = new Body(code, id, gender);
    }

    private Body value;

    private class Body {
        private int code;
        private Param param;

        public Body(int code, long id, int gender) {
            this.code = code;
            this.param = new Param(id, gender);
        }

        class Param {
            long sid;
            int uid;
            long roomid;
            int userid;

            public Param(long id, int gender) {
                this.sid = id;
                this.roomid = id;
                this.uid = gender;
                this.userid = gender;
            }
        }
    }

}
