package com.lorlalio.business.supbusiness.promaterial.enums;

/**
 * Whether a material of a delivery is weighed automatically (1) or not (0).
 */
public enum AutomaticWeighEnums {
    关闭自动称重(0),
    开启自动称重(1);

    private Integer code;

    AutomaticWeighEnums(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
