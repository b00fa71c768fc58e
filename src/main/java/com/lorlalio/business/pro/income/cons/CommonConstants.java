package com.lorlalio.business.pro.income.cons;

/**
 * The states of a claim record: open or closed, and whether a claim quotes it (not quoted,
 * being accepted).
 */
public class CommonConstants {

    public static final Integer CLOSE = 1;

    public static final Integer OPEN = 0;

    public static final Integer WYY = 0;

    public static final Integer SLZ = 1;
}
