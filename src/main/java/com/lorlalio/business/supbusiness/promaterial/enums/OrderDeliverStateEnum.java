/*
 * Gives the delivery progress of an order as codes 0 to 2 with Chinese labels, with lookups from
 * code to constant or label.
 */
package com.lorlalio.business.supbusiness.promaterial.enums;

/**
 * 订货单的送货状态
 */
public enum OrderDeliverStateEnum {
    WAIT_DELIVERED(0, "待送货"),
    PART_DELIVERED(1, "部分送货"),
    FULL_DELIVERED(2, "已送货");

    private Integer code;
    private String description;

    OrderDeliverStateEnum(Integer code, String description){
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
     * Returns the first constant whose code equals the argument; null or unmatched codes yield
     * null.
     */
    public static OrderDeliverStateEnum getEnumByStateCode(Integer planState){
        for (OrderDeliverStateEnum enu : values()) {
            if(enu.getCode().equals(planState)){
                return enu;
            }
        }
        return null;
    }
    /**
     * Chains the lookup above, so a caller gets null instead of a label for an unknown code such
     * as 7.
     */
    public static String getDescriptionByStateCode(Integer planState){
        OrderDeliverStateEnum enu = getEnumByStateCode(planState);
        if(enu != null){
            return enu.getDescription();
        }
        return null;
    }
}
