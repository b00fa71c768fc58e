/*
 * Lists the kinds of source an order can come from, each carrying an integer code returned by
 * getCode.
 */
package com.lorlalio.business.promaterial.order.enums;

/**
 * @Description: 订单来源类型
 */
public enum SourceTypeEnum {
    需用计划(0),合同明细(1),合同大类(2);

    private Integer code;

    SourceTypeEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
