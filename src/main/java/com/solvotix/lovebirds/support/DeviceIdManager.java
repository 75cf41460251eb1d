/*
 * A single shared instance, reached through getInstance, whose three getters return an empty
 * string whatever the device.
 */
package com.solvotix.lovebirds.support;

/**
 * The advertising ids (OAID, VAID, AAID) sent with login and registration. No ids provider is
 * linked into this build, so each id is empty.
 */
public final class DeviceIdManager {
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return "";
    }

    public String getVaid() {
        return "";
    }

    public String getAaid() {
        return "";
    }
}
