/*
 * Maps the supplier signing state of a check record to an integer code and a Chinese label, with
 * lookups from code to constant or label.
 */
package com.lorlalio.business.supbusiness.promaterial.enums;

public enum CheckSupplierSignStatusEnum {
    未签字(0, "未签字"),
    已签字(1, "已签字");

    private Integer code;
    private String description;

    CheckSupplierSignStatusEnum(Integer code, String description){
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
     * Scans values() comparing codes with equals, so a null or unknown code such as 5 returns null
     * rather than throwing.
     */
    public static CheckSupplierSignStatusEnum getEnumByStateCode(Integer planState){
        for (CheckSupplierSignStatusEnum enu : values()) {
            if(enu.getCode().equals(planState)){
                return enu;
            }
        }
        return null;
    }
    public static String getDescriptionByStateCode(Integer planState){
        CheckSupplierSignStatusEnum enu = getEnumByStateCode(planState);
        if(enu != null){
            return enu.getDescription();
        }
        return null;
    }
}
