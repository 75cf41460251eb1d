/*
 * Route message whose scheme, area and rout are fixed in the constructor, with getters only.
 * JsCallback posts one on EventBus with scheme midao:, area mainfragment/switchtab/ and rout
 * yueliao.
 */
package com.solvotix.common.component.entity;

public class RoutStrategy {
    /**
     * scheme
     */
    private String scheme;
    /**
     * moudle info
     */
    private String area;
    /**
     * route info
     */
    private String rout;//path

    public RoutStrategy(String scheme, String area, String rout) {
        this.scheme = scheme;
        this.area = area;
        this.rout = rout;
    }

    public String getArea() {
        return area;
    }

    public String getRout() {
        return rout;
    }

    public String getScheme() {
        return scheme;
    }
}
