package com.lorlalio.business.promaterial.out.vo;

/**
 * Whether the receiver has signed an out-warehouse order (its `sign_status`).
 */
public enum SignStatusEnum {

    未签字(0, "未签字"),
    已签字(1, "已签字");

    private final Integer code;
    private final String description;

    SignStatusEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The constant of the stored code; null for a code that none has.
     */
    public static SignStatusEnum getEnumByStateCode(Integer code) {
        for (SignStatusEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
