/*
 * Gson model for the host live-room beat. It matches the audience model without a from field,
 * giving code, then roomid, uid and extend.livesign. NIMHeartManager fills it with code 403 and
 * the current host live state.
 */
package com.solvotix.common.component.nim;

public class NIMLiveHostHeart
{
    /**
     * type : 4
     * value : {"code":403,"param":{"roomid":1,"uid":1,"extend":{"livesign":1}}}
     */

    private int type;
    private Body value;

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Builds the full nested body in one step; calling it again replaces the previous body.
     */
    public void setValue(int code, long roomid, long uid, int livesign)
    {
        this.value = new Body(code, roomid, uid, livesign);
    }

    private class Body
    {
        /**
         * code : 403
         * param : {"roomid":1,"uid":1,"extend":{"livesign":1}}
         */

        private int code;
        private Param param;

        public Body(int code, long roomid, long uid, int livesign)
        {
            this.code = code;
            this.param = new Param(roomid, uid, livesign);
        }

        class Param
        {
            /**
             * roomid : 1
             * uid : 1
             * extend : {"livesign":1}
             */

            long roomid;
            long uid;
            Extend extend;

            public Param(long roomid, long uid, int livesign)
            {
                this.roomid = roomid;
                this.uid = uid;
                this.extend = new Extend(livesign);
            }

            /**
             * Wraps livesign on its own so that it serializes as an extend object.
             */
            class Extend
            {
                public Extend(int livesign)
                {
                    this.livesign = livesign;
                }

                /**
                 * livesign : 1
                 */

                int livesign;
            }
        }
    }
}
