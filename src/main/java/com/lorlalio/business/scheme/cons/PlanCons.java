package com.lorlalio.business.scheme.cons;

/**
 * Values of the scheme plans' yes/no columns (a detail's finishState).
 */
public final class PlanCons {

    public static final int YES = 1;

    public static final int NO = 0;

    private PlanCons() {
    }
}
