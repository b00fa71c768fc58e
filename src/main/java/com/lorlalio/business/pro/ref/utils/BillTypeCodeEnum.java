/*
 * Maps each bill type to its fixed code string, read through getCode.
 */
package com.lorlalio.business.pro.ref.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 单据类型编码
 */
public enum BillTypeCodeEnum {

    施工合同评审("BT211214000000004"),
    施工合同("BT211214000000005"),
    项目预算书("BT211215000000001");

    /**
     * Set once in the constructor from each constant's literal.
     */
    private final String code;
    private static Map<String, BillTypeCodeEnum> enumMap = new HashMap<>();

    BillTypeCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
