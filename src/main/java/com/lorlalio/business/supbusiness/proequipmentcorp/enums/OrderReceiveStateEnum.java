/*
 * Defines the four order receive states with Chinese labels. Stored integer codes resolve back to
 * a constant or label by scanning the constants. The codes do not follow the declaration order.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.enums;

/**
 * @ClassName OrderReceiveStateEnum
 **/
public enum OrderReceiveStateEnum {
    WAIT_RECEIVE(0,"待接收"),
    /**
     * The partial state has code 2 and the full state code 1, so ordinal() and getCode() disagree
     * here. Persist and compare getCode(), never the ordinal.
     */
    PART_RECEIVE(2,"部分接收"),
    FULL_RECEIVE(1,"全部接收"),
    REFUSE_RECEIVE(3,"不予接收")
    ;
    private Integer code;
    private String description;
    private OrderReceiveStateEnum(Integer code, String description) {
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
     * Matches on the code field, not on position. So 2 returns PART_RECEIVE even though it is the
     * second constant, 3 returns REFUSE_RECEIVE, and null or an unknown code returns null.
     */
    public static OrderReceiveStateEnum getEnumByStateCode(Integer planState) {
        OrderReceiveStateEnum[] allValues = values();
        OrderReceiveStateEnum[] candidates = allValues;

        int i;
        OrderReceiveStateEnum enu;
        for(i = 0; i < candidates.length; ++i) {
            enu = allValues[i];
            if (enu.getCode().equals(planState)) {
                return enu;
            }
        }

        return null;
    }

    /**
     * Returns null for codes with no constant, so callers displaying the label must allow for it.
     */
    public static String getDescriptionByStateCode(Integer planState) {
        OrderReceiveStateEnum enu = getEnumByStateCode(planState);
        return enu != null ? enu.getDescription() : null;
    }
}
