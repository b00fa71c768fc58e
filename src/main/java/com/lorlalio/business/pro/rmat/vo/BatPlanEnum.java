/*
 * Maps the integer plan-state codes 0, 1 and 2 to enum constants carrying Chinese descriptions for
 * waiting, purchasing and purchase complete.
 */
package com.lorlalio.business.pro.rmat.vo;

public enum BatPlanEnum {
    PLAN_STATE_WAIT(0,"待采购"),
    PLAN_STATE_EXEC(1,"采购中"),
    PLAN_STATE_OVER(2,"采购完成");
    private final Integer planState;
    private final String description;
    BatPlanEnum(Integer planState, String description) {
        this.planState = planState;
        this.description = description;
    }

    public Integer getPlanState() {
        return this.planState;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Scans values() in order and compares with equals on the stored code, so 1 gives
     * PLAN_STATE_EXEC, while a null or unknown code matches nothing and yields null.
     */
    public static BatPlanEnum getEnumByStateCode(Integer planState){
        for (BatPlanEnum bat : BatPlanEnum.values()) {
            if (bat.getPlanState().equals(planState)) {
                return bat;
            }
        }
        return null;
    }

    /**
     * Passes null through for unknown or null codes instead of throwing.
     */
    public static String getDescriptionByStateCode(Integer planState){
        BatPlanEnum batPlanEnum = getEnumByStateCode(planState);
        if (batPlanEnum!=null){
            return batPlanEnum.getDescription();
        }
        return null;
    }
}
