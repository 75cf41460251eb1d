/*
 * Immutable pair of a sid and the wall-clock time, in milliseconds, when the object was created.
 */
package com.solvotix.common.component.nim;

public class Sid303
{
    private long sid;
    private long time;

    public Sid303(long sid)
    {
        this.sid = sid;
        this.time = System.currentTimeMillis();
    }

    public long getSid()
    {
        return sid;
    }

    public long getTime()
    {
        return time;
    }
}
