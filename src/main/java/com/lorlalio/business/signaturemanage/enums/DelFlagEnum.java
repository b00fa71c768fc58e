/*
 * Deletion flag pairing each stored integer, 0 for not deleted and 1 for deleted, with a Chinese
 * label.
 */
package com.lorlalio.business.signaturemanage.enums;

public enum DelFlagEnum {

    NORMAL(0, "未删除"),
    DELETE(1, "已删除");

    /**
     * Boxed Integer code, so compare it with equals rather than ==.
     */
    private final Integer delFlag;

    private final String message;

    DelFlagEnum(Integer delFlag, String message) {
        this.delFlag = delFlag;
        this.message = message;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public String getMessage() {
        return message;
    }
}
