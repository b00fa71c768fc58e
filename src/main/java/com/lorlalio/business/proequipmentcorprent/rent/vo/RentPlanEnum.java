/*
 * Maps the purchase-plan state codes 1 to 3 to their constants and labels.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

public enum RentPlanEnum {

    // 计划状态
    PLAN_STATE_WAIT(1, "待采购"),
    PLAN_STATE_EXEC(2, "采购中"),

    PLAN_STATE_OVER(3, "采购完成");

    private final Integer planState;

    private final String description;

    RentPlanEnum(Integer planState, String description) {
        this.planState = planState;
        this.description = description;
    }

    public Integer getPlanState() {
        return planState;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans the three constants in order. An unknown code, or null, finds no match and gives null,
     * because equals on a constant's Integer is never true for null.
     */
    public static RentPlanEnum getEnumByStateCode(Integer planState) {
        for (RentPlanEnum bat : RentPlanEnum.values()) {
            if (bat.getPlanState().equals(planState)) {
                return bat;
            }
        }
        return null;
    }

    /**
     * A code of 2 gives 采购中. A code of 4, or null, falls through to null.
     */
    public static String getDescriptionByStateCode(Integer planState) {
        RentPlanEnum batPlanEnum = getEnumByStateCode(planState);
        if (batPlanEnum != null) {
            return batPlanEnum.getDescription();
        }
        return null;
    }




}
