/*
 * Holds two int settings, allowSayHello and sayHelloConfig, with getters and setters; both stay 0
 * until set or filled in.
 */
package com.solvotix.common.component.entity;

public class IsHi {
    private int allowSayHello;

    private int sayHelloConfig;

    public int getAllowSayHello() {
        return allowSayHello;
    }

    public int getSayHelloConfig() {
        return sayHelloConfig;
    }

    public void setAllowSayHello(int allowSayHello) {
        this.allowSayHello = allowSayHello;
    }

    public void setSayHelloConfig(int sayHelloConfig) {
        this.sayHelloConfig = sayHelloConfig;
    }
}
