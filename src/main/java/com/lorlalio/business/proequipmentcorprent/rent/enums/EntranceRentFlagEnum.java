/*
 * Encodes yes as code 1 and no as code 2, so a 0 or null code matches neither constant.
 */
package com.lorlalio.business.proequipmentcorprent.rent.enums;

/**
 * @Description 进场是否租用
 **/
public enum EntranceRentFlagEnum {

    是(1),
    否(2);

    EntranceRentFlagEnum(Integer code) {
        this.code = code;
    }
    private Integer code;

    public Integer getCode() {
        return code;
    }
}
