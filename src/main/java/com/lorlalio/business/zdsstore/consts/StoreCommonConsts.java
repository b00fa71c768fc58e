/*
 * Shared integer flags used by store bills and flows.
 */
package com.lorlalio.business.zdsstore.consts;

/**
 * 仓库常量
 */
public class StoreCommonConsts {

    /**
     * Yes/no flags stored as 1 and 0.
     */
    public static final Integer YES = 1;
    public static final Integer NO = 0;

    /**
     * ZERO, ONE and THREE are neutral names for the same small integers. Compare them with equals,
     * not by reference.
     */
    public static final Integer ZERO = 0;
    public static final Integer ONE = 1;
    public static final Integer THREE = 3;

    /** 出入库标识：入库 */
    public static final Integer IN_OUT_TYPE_IN = 1;
    /** 出入库标识：出库 */
    public static final Integer IN_OUT_TYPE_OUT = 2;

    /** 盘点明细：仓库已有的物资 */
    public static final Integer IN_STORE_MATERIAL = 1;

    /** 入库流水被出库使用的状态 */
    public interface UseOutFlag {
        /** 未使用 */
        Integer USEABLE = 0;
        /** 使用中 */
        Integer USEING = 1;
        /** 使用完 */
        Integer USE_FINISH = 2;
    }
}
