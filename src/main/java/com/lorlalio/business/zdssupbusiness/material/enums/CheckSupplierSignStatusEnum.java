/*
 * Enumerates supplier signing status, pairing each code, 0 or 1, with its label, and provides
 * lookups from a code to its constant or label.
 */
package com.lorlalio.business.zdssupbusiness.material.enums;

public enum CheckSupplierSignStatusEnum {
    未签字(0, "未签字"),
    已签字(1,"已签字");

    private Integer code;
    private String description;

    CheckSupplierSignStatusEnum(Integer code, String description) {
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
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument. Null or unknown codes such as 2 give null, and a null argument does not throw
     * because equals is called on the constant's code.
     */
    public static CheckSupplierSignStatusEnum getEnumByStateCode(Integer planState) {
        for (CheckSupplierSignStatusEnum enu : CheckSupplierSignStatusEnum.values()) {
            if (enu.getCode().equals(planState)) {
                return enu;
            }
        }
        return null;
    }

    /**
     * Returns null for any code that has no constant, so callers must handle a null label.
     */
    public static String getDescriptionByStateCode(Integer planState) {
        CheckSupplierSignStatusEnum enu = getEnumByStateCode(planState);
        if (enu != null) {
            return enu.getDescription();
        }
        return null;
    }
}
