package com.lorlalio.business.plan.cons;

/**
 * Constants of the execution plans.
 */
public final class PlanConstant {

    private PlanConstant() {
    }

    /** The node level of a contract node: the first level (一级) of a plan. */
    public static final int LEVEL_CONTRACT = 1;

    /** The plan states of a node: the plan that pushed it into the execution plan. */
    public static final Integer TOTAL_PLAN = 1;
    public static final Integer YEAR_PLAN = 2;
    public static final Integer MONTH_PLAN = 3;
    public static final Integer WEEK_PLAN = 4;
    /** The day fill that a plan handler applies. */
    public static final Integer DAY_FILL = 5;

    /** The change status of a plan without a change bill. */
    public static final Integer CHANGE_NO = 0;
    /** The change status of a plan whose change bill is approved. */
    public static final Integer CHANGE_OVER = 2;
}
