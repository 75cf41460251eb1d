/*
 * Holds the state of a PK in progress: both sides' contributor lists, a room detail object and a
 * status value, all exposed through getters with no setters. The nested ProcessRoomInfo pairs each
 * "my" field with a "to" field covering energy, name, user id and picture, plus countdown, focus
 * flag, room id and winner id.
 */
package com.solvalio.live.pk.entity;

import java.util.List;

public class PkProcessRoomInfo {
    /**
     * 本渠道贡献值榜
     */
    private List<PkContribInfo> myContrib;
    /**
     * 对手渠道贡献值榜
     */
    private List<PkContribInfo> toContrib;
    private ProcessRoomInfo pkRoomInfo;
    /**
     * A raw int. No constants for its values are defined in this class.
     */
    private int pkStatusValue;

    public int getPkStatusValue() {
        return pkStatusValue;
    }

    /**
     * Returns the stored list reference, which is null until something assigns it. The same holds
     * for getToContrib.
     */
    public List<PkContribInfo> getMyContrib() {
        return myContrib;
    }

    public ProcessRoomInfo getPkRoomInfo() {
        return pkRoomInfo;
    }

    public List<PkContribInfo> getToContrib() {
        return toContrib;
    }

    /**
     * Being a non-static inner class, every instance is tied to an enclosing PkProcessRoomInfo and
     * cannot be created without one.
     */
    public class ProcessRoomInfo {

        /**
         * 倒计时
         */
        private int countDown;

        /**
         * 是否关注
         */
        private int isToFocus;

        /**
         * 本渠道负责人的贡献值
         */
        private long myEnergy;

        /**
         * 本渠道负责人昵称
         */
        private String myName;

        /**
         * 本渠道负责人号
         */
        private long myUserId;

        /**
         * 本渠道负责人头像
         */
        private String myUserPic;

        /**
         * PK房间号
         */
        private long pkRoomId;

        /**
         * 对手渠道的贡献值
         */
        private long toEnergy;

        /**
         * 对手渠道昵称
         */
        private String toName;

        /**
         * 对手渠道号
         */
        private long toUserId;

        /**
         * 对手渠道头像
         */
        private String toUserPic;

        /**
         * 胜利方渠道号
         */
        private long winId;

        public int getCountDown() {
            return countDown;
        }

        /**
         * Exposes the flag as an int rather than a boolean. Its meaning comes from whoever fills
         * it.
         */
        public int getIsToFocus() {
            return isToFocus;
        }

        /**
         * Energies are longs, matching PkProgressInfo.Extend.
         */
        public long getMyEnergy() {
            return myEnergy;
        }

        public String getMyName() {
            return myName;
        }

        public long getMyUserId() {
            return myUserId;
        }

        public String getMyUserPic() {
            return myUserPic;
        }

        public long getPkRoomId() {
            return pkRoomId;
        }

        public long getToEnergy() {
            return toEnergy;
        }

        public String getToName() {
            return toName;
        }

        public long getToUserId() {
            return toUserId;
        }

        public String getToUserPic() {
            return toUserPic;
        }

        /**
         * A long, compared like the user ids above.
         */
        public long getWinId() {
            return winId;
        }
    }
}
