/*
 * Lists contract change types, each bound to an integer code from 0 to 6 in declaration order.
 */
package com.lorlalio.business.proequipmentcorprent.rent.enums;

public enum ChangeTypeEnum {

    未变更(0),
    变更量(1),
    变更价(2),
    增补项(3),
    变更量价(4),
    中止(5),
    其他(6);

    private ChangeTypeEnum(Integer code) {
        this.code = code;
    }
    private Integer code;
    public Integer getCode() {
        return code;
    }
}
