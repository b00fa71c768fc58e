/*
 * Defines the three delivery acceptance states: waiting (0), partly accepted (1) and fully
 * accepted (2). Each carries a Chinese label. Static helpers resolve a stored code to its constant
 * or label.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.enums;

/**
 * @ClassName DeliverCheckStateEnum
 **/
public enum DeliverCheckStateEnum {
    WAIT_CHECK(0,"待验收"),
    PART_CHECK(1,"部分验收"),
    FULL_CHECK(2,"全部验收"),
    ;
    private Integer code;
    private String description;
    private DeliverCheckStateEnum(Integer code, String description) {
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
     * Compares each constant's code to the argument with Integer.equals, so 2 yields FULL_CHECK,
     * and null or a code such as 5 yields null.
     */
    public static DeliverCheckStateEnum getEnumByStateCode(Integer planState) {
        DeliverCheckStateEnum[] allValues = values();
        DeliverCheckStateEnum[] candidates = allValues;

        int i;
        DeliverCheckStateEnum enu;
        for(i = 0; i < candidates.length; ++i) {
            enu = allValues[i];
            if (enu.getCode().equals(planState)) {
                return enu;
            }
        }

        return null;
    }

    /**
     * Passes a lookup miss through as a null label, for example for code 7.
     */
    public static String getDescriptionByStateCode(Integer planState) {
        DeliverCheckStateEnum enu = getEnumByStateCode(planState);
        return enu != null ? enu.getDescription() : null;
    }
}
