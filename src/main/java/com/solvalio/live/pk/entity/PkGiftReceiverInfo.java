/*
 * Holds the red and blue sides of a PK gift target (ids, pictures and names), fixed once by the
 * constructor.
 */
package com.solvalio.live.pk.entity;

public class PkGiftReceiverInfo {
    private long blueId;

    private String bluePic;

    private long redId;

    private String redPic;

    private String redName;

    private String blueName;

    /**
     * Arguments come as red id, blue id, red pic, blue pic, red name, blue name. This differs from
     * the field declaration order, so callers must follow the parameter list.
     */
    public PkGiftReceiverInfo(long redId, long blueId, String redPic, String bluePic ,String redName, String blueName) {
        this.redId = redId;
        this.blueId = blueId;
        this.redPic = redPic;
        this.bluePic = bluePic;
        this.redName = redName;
        this.blueName = blueName;
    }

    public long getBlueId() {
        return blueId;
    }

    public String getBlueName() {
        return blueName;
    }

    public String getBluePic() {
        return bluePic;
    }

    public long getRedId() {
        return redId;
    }

    public String getRedName() {
        return redName;
    }

    public String getRedPic() {
        return redPic;
    }
}
