/*
 * Pairs a bill type code with the bean name of the service that receives its handling results; the
 * constant list is empty, ending at the lone semicolon.
 */
package com.lorlalio.business.profinance.common.enums;

/**
 * 单据处理结果的单据类型与接收它的服务（实现 ICommonBillHandleResultService 的 bean 名）。
 * 本程序中还没有单据类型配置接收服务：结果只做保存。
 */
public enum BillHandleTypeEnum {
    ;

    private final String code;
    private final String handleServiceName;

    BillHandleTypeEnum(String code, String handleServiceName) {
        this.code = code;
        this.handleServiceName = handleServiceName;
    }

    public String getCode() {
        return code;
    }

    public String getHandleServiceName() {
        return handleServiceName;
    }

    /**
     * Scans values() comparing codes; with no constants the loop body never runs, so every code,
     * null included, yields null.
     */
    public static BillHandleTypeEnum getByCode(String code) {
        for (BillHandleTypeEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
