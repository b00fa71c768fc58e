/*
 * Defines the three order delivery states: waiting (0), partly delivered (1) and delivered (2).
 * Each has a Chinese label, and lookups go from a stored integer code to the constant or its
 * label.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.enums;

/**
 * @ClassName OrderDeliverStateEnum
 **/
public enum OrderDeliverStateEnum {
    WAIT_DELIVERED(0,"待送货"),
    PART_DELIVERED(1,"部分送货"),
    FULL_DELIVERED(2,"已送货"),
    ;
    private Integer code;
    private String description;
    private OrderDeliverStateEnum(Integer code, String description) {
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
     * Walks values() in order and returns the first constant with an equal code. For example, 1
     * returns PART_DELIVERED. Null or unmatched codes return null.
     */
    public static OrderDeliverStateEnum getEnumByStateCode(Integer planState) {
        OrderDeliverStateEnum[] allValues = values();
        OrderDeliverStateEnum[] candidates = allValues;

        int i;
        OrderDeliverStateEnum enu;
        for(i = 0; i < candidates.length; ++i) {
            enu = allValues[i];
            if (enu.getCode().equals(planState)) {
                return enu;
            }
        }

        return null;
    }

    /**
     * Yields null rather than an exception for codes outside 0 to 2.
     */
    public static String getDescriptionByStateCode(Integer planState) {
        OrderDeliverStateEnum enu = getEnumByStateCode(planState);
        return enu != null ? enu.getDescription() : null;
    }
}
