package com.lorlalio.business.promaterial.out.vo;

/**
 * How the goods of an out-warehouse order are claimed (its `claim_type`): 1 is the supplier's delivery that the
 * supplier centre is told of, 2 goods sent straight to the site (codes after the out-store hooks; names chosen).
 */
public enum ClaimTypeEnum {

    自领(0, "自领"),
    供方配送(1, "供方配送"),
    直发(2, "直发");

    private final Integer code;
    private final String description;

    ClaimTypeEnum(Integer code, String description) {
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
    public static ClaimTypeEnum getEnumByStateCode(Integer code) {
        for (ClaimTypeEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
