package com.lorlalio.business.rmat.consts;

/**
 * Flags of the rental materials' bills and flows: yes/no, effective states (TWO reverts a flow
 * to not effective), the transfer-out flow type and the in/out flag of a flow row.
 */
public class RmatCommonConsts {
    public static final Integer NO = 0;
    public static final Integer YES = 1;
    public static final Integer ONE = 1;
    public static final Integer TWO = 2;
    public static final Integer FOUR = 4;
    public static final Integer IN = 1;
    public static final Integer OUT = 2;
}
