/*
 * Three results whose constant names equal their typeName, so name() and getTypeName() return the
 * same text.
 */
package com.lorlalio.business.bid.enums;

/**
 * 投标立项的投标结果。
 */
public enum BidStatusEnum {
    投标中("投标中"),
    中标("中标"),
    未中标("未中标");

    private final String typeName;

    BidStatusEnum(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
