/*
 * Lists an order's delivery states, each tied to a fixed integer code that getCode returns.
 */
package com.lorlalio.business.promaterial.order.enums;

public enum DeliverStateEnum {
    待送货(0),部分送货(1),已送货(2);

    private Integer code;

    DeliverStateEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
