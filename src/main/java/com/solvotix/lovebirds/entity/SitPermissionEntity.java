/*
 * Carries a single permission result fixed at construction, with no setter to change it.
 */
package com.solvotix.lovebirds.entity;

public class SitPermissionEntity {

    private boolean havePermission;

    public SitPermissionEntity(boolean havePermission) {
        this.havePermission = havePermission;
    }

    public boolean isHavePermission() {
        return havePermission;
    }
}
