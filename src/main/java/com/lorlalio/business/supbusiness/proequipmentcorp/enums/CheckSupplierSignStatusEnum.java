/*
 * Defines the two supplier sign states, unsigned (code 0) and signed (code 1), each with a Chinese
 * label, and turns a stored integer code back into its constant or label.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.enums;

public enum CheckSupplierSignStatusEnum {
    未签字(0,"未签字"),
    已签字(1,"已签字"),
    ;
    private Integer code;
    private String description;


    private CheckSupplierSignStatusEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }
    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument. A null or unknown code returns null, because Integer.equals(null) is false. For
     * example, 1 returns 已签字.
     */
    public static CheckSupplierSignStatusEnum getEnumByStateCode(Integer planState) {
        CheckSupplierSignStatusEnum[] allValues = values();
        CheckSupplierSignStatusEnum[] candidates = allValues;

        int i;
        CheckSupplierSignStatusEnum enu;
        for(i = 0; i < candidates.length; ++i) {
            enu = allValues[i];
            if (enu.getCode().equals(planState)) {
                return enu;
            }
        }

        return null;
    }

    /**
     * Returns null when the code matches no constant instead of throwing, so callers must handle a
     * missing label.
     */
    public static String getDescriptionByStateCode(Integer planState) {
        CheckSupplierSignStatusEnum enu = getEnumByStateCode(planState);
        return enu != null ? enu.getDescription() : null;
    }
}
