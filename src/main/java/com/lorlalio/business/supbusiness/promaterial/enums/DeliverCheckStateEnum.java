/*
 * Gives the check progress of a delivery note as codes 0 to 2 with Chinese labels, plus reverse
 * lookups by code.
 */
package com.lorlalio.business.supbusiness.promaterial.enums;

/**
 * 发货单验收状态
 */
public enum DeliverCheckStateEnum {
    WAIT_CHECK(0, "待验收"),
    PART_CHECK(1, "部分验收"),
    FULL_CHECK(2, "全部验收");

    private Integer code;
    private String description;

    DeliverCheckStateEnum(Integer code, String description){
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
     * Linear search over the three constants; equals is called on the constant's code, so a null
     * argument matches nothing and returns null.
     */
    public static DeliverCheckStateEnum getEnumByStateCode(Integer planState){
        for (DeliverCheckStateEnum enu : values()) {
            if(enu.getCode().equals(planState)){
                return enu;
            }
        }
        return null;
    }
    /**
     * Returns null for any code outside 0 to 2.
     */
    public static String getDescriptionByStateCode(Integer planState){
        DeliverCheckStateEnum enu = getEnumByStateCode(planState);
        if(enu != null){
            return enu.getDescription();
        }
        return null;
    }
}
