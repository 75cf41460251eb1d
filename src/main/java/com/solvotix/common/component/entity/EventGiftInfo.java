/*
 * A mutable holder for a gift event's user picture, description, type and long duration. All four
 * values are given to the constructor and can each be replaced through its setter.
 */
package com.solvotix.common.component.entity;

public class EventGiftInfo {
    private String userpic;
    private String desc;
    private int type;
    private long duration;

    /**
     * Values are stored as given, with no checks, so null strings and zero or negative durations
     * pass through unchanged.
     */
    public EventGiftInfo(String userpic, String desc, int type, long duration) {
        this.userpic = userpic;
        this.desc = desc;
        this.type = type;
        this.duration = duration;
    }

    public String getDesc() {
        return desc;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }
}
