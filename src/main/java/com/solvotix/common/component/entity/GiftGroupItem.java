/*
 * Holds the id and display name of one tab, and has no setters, so the values come from
 * deserialization.
 */
package com.solvotix.common.component.entity;

/**
 * One gift type (tab) of the host's gift board, from /giftListConfig/giftTypeList.
 */
public class GiftGroupItem {

    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
