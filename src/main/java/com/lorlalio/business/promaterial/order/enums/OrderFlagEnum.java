/*
 * Lists the two order flag values, each carrying an integer code exposed through getCode.
 */
package com.lorlalio.business.promaterial.order.enums;

public enum OrderFlagEnum {
    正常(0),已关闭(1);

    private Integer code;

    OrderFlagEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
