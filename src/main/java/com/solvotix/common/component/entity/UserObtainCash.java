/*
 * Single read-only URL, and the field keeps the JSON name nav_url so Gson can fill it.
 */
package com.solvotix.common.component.entity;

/**
 * Where the withdraw page is (a web link).
 */
public class UserObtainCash {

    private String nav_url;

    public String getNav_url() {
        return nav_url;
    }
}
