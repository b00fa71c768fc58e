package com.lorlalio.business.promaterial.out.vo;

/**
 * The attribute of the store an out-warehouse order issues from (its `attr_flag`; names chosen).
 */
public enum AttrFlagEnum {

    自有(0, "自有"),
    代管(1, "代管");

    private final Integer code;
    private final String description;

    AttrFlagEnum(Integer code, String description) {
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
    public static AttrFlagEnum getEnumByStateCode(Integer code) {
        for (AttrFlagEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
