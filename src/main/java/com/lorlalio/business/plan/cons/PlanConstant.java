package com.lorlalio.business.plan.cons;

/**
 * Constants of the execution plans.
 */
public final class PlanConstant {

    private PlanConstant() {
    }

    /** The node level of a contract node: the first level (一级) of a plan. */
    public static final int LEVEL_CONTRACT = 1;

    /** The plan state of a node that a total plan pushed. */
    public static final Integer TOTAL_PLAN = 1;
}
