/*
 * Maps each rule element type constant to the string code stored for it, "1" to "3" in declaration
 * order, and getCode returns that code.
 */
package com.lorlalio.business.pub.vo.enumvo;

/**
 * 编码规则要素类型 (rule_elem_type of ejc_ztpccom_billcode_rule_attr).
 */
public enum RuleElemType {
    常量("1"),
    自定义流水依据("2"),
    流水号("3");

    private final String code;

    RuleElemType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
