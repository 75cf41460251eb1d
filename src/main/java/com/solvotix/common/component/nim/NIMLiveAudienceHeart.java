/*
 * Gson model for an audience live-room beat. NIMHeartManager sets type and value and then
 * serializes it, giving code followed by roomid, uid, from and extend.livesign. The fields are
 * never read in Java and only shape the JSON, so renaming one changes the key it is written under.
 */
package com.solvotix.common.component.nim;

public class NIMLiveAudienceHeart
{

    /**
     * type : 4
     * value : {"code":404,"param":{"roomid":36452,"uid":36453,"from":3645326,"extend":{"livesign":1}}}
     */

    private int type;
    private Body value;

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * Builds the whole nested body in one call, replacing any earlier one. type stays 0 unless
     * setType is called.
     */
    public void setValue(int imCode, long roomid, long uid, long from, int livesign)
    {
        this.value = new Body(imCode, roomid, uid, from, livesign);
    }

    /**
     * Gson writes the declared fields of these inner classes, so the JSON nesting mirrors this
     * class nesting.
     */
    private class Body
    {

        /**
         * code : 404
         * param : {"roomid":3697315,"uid":36453,"from":3645326,"extend":{"livesign":1}}
         */

        private int code;
        private Param param;

        public Body(int code, long roomid, long uid, long from, int livesign)
        {
            this.code = code;
            this.param = new Param(roomid, uid, from, livesign);
        }

        class Param
        {
            /**
             * roomid : 3697315
             * uid : 36453
             * from : 3645326
             * extend : {"livesign":1}
             */

            long roomid;
            long uid;
            long from;
            /**
             * livesign sits one level down under extend, not beside roomid.
             */
            Extend extend;

            public Param(long roomid, long uid, long from, int livesign)
            {
                this.roomid = roomid;
                this.uid = uid;
                this.from = from;
                this.extend = new Extend(livesign);
            }

            class Extend
            {

                /**
                 * livesign : 1
                 */

                int livesign;

                public Extend(int livesign)
                {
                    this.livesign = livesign;
                }
            }
        }
    }
}
