package com.lorlalio.business.fill.cons;

/**
 * States of a plan node by its actual start and finish.
 */
public final class FillConstant {

    private FillConstant() {
    }

    /** 未开始: neither started nor finished. */
    public static final Integer NOT_STAR = 0;
    /** 进行中: started, with a predicted finish. */
    public static final Integer UNDERWAY = 1;
    /** 已完成: started and finished. */
    public static final Integer FINISHED = 2;
}
