/*
 * Holds the route path string for the web page screen as a constant.
 */
package com.solvotix.common.component.entity;

public class Path {

    public final static String WebActivity = "/MD/WebActivity";


}
