/*
 * Gives the receiving state of an order with Chinese labels; codes are not in declaration order,
 * so full receipt is 1 and partial receipt is 2.
 */
package com.lorlalio.business.supbusiness.promaterial.enums;

public enum OrderReceiveStateEnum {
    WAIT_RECEIVE(0, "待接收"),
    PART_RECEIVE(2, "部分接收"),
    FULL_RECEIVE(1, "全部接收"),
    REFUSE_RECEIVE(3,"不予接收");

    private Integer code;
    private String description;

    OrderReceiveStateEnum(Integer code, String description){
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
     * Matches on code, not ordinal, so getEnumByStateCode(2) returns PART_RECEIVE although it is
     * the second constant; unknown or null codes return null.
     */
    public static OrderReceiveStateEnum getEnumByStateCode(Integer planState){
        for (OrderReceiveStateEnum enu : values()) {
            if(enu.getCode().equals(planState)){
                return enu;
            }
        }
        return null;
    }
    public static String getDescriptionByStateCode(Integer planState){
        OrderReceiveStateEnum enu = getEnumByStateCode(planState);
        if(enu != null){
            return enu.getDescription();
        }
        return null;
    }
}
