/*
 * A generic event carrying an int type and an untyped argument. SIT_WAITING is the only type value
 * defined here. Receivers must cast arg according to the type, and arg is null when it was not
 * given.
 */
package com.solvotix.common.component.entity;

public class EventBusAction {
    public static final int SIT_WAITING = 1;
    private int type;
    private Object arg;

    public EventBusAction() {

    }

    public EventBusAction(int type) {
        this.type = type;
    }

    public EventBusAction(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    public Object getArg() {
        return arg;
    }

    public int getType() {
        return type;
    }

    public void setArg(Object arg) {
        this.arg = arg;
    }

    public void setType(int type) {
        this.type = type;
    }
}
