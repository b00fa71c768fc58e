/*
 * Yes/no flag values, 1 and 0, held in a class with a private constructor.
 */
package com.lorlalio.business.bid.consts;

/**
 * 投标通用常量：是否标志
 */
public final class BidCommonConsts {

    public static final Integer YES = 1;

    public static final Integer NO = 0;

    private BidCommonConsts() {
    }
}
