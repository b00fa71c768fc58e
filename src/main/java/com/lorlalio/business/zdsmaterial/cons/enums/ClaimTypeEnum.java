package com.lorlalio.business.zdsmaterial.cons.enums;

/**
 * How the material of a 领料出库 bill is claimed (its claimType): 1 a subcontractor picks it (the bill goes to the
 * suppliers' side and counts against the subcontract's material limits), 2 the project uses it itself and the bill
 * is not pushed (codes after the out-store service; names chosen).
 */
public enum ClaimTypeEnum {

    分包领料(1, "分包领料"),
    项目自用(2, "项目自用");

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
