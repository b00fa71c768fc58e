/*
 * Lists order receive states with integer codes that differ from declaration order, so ordinal()
 * and getCode() must not be mixed.
 */
package com.lorlalio.business.promaterial.order.enums;

public enum ReceiveStateEnum {
    待接收(0),部分接收(2),全部接收(1),不予接收(3);

    private Integer code;

    ReceiveStateEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
