package com.lorlalio.business.promaterial.plan.enumvo;

/**
 * How a declare plan is bought (its `pur_type`): 1 central purchase, 2 VIP supply (the codes the
 * collection platform gives its purchase types).
 */
public enum PurTypeEnum {

    集采(1),
    VIP保供(2);

    private final Integer code;

    PurTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The name of the code; null for a code that no constant has.
     */
    public static String getName(int code) {
        for (PurTypeEnum value : values()) {
            if (value.code == code) {
                return value.name();
            }
        }
        return null;
    }
}
