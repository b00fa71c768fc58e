/*
 * Two tracking states, 1 for tracking and 2 for ended. getCode gives the stored integer and
 * getName the display text.
 */
package com.lorlalio.business.bid.consts;

/**
 * 投标状态：报名单的 bid_state 与信息跟踪的 follow_state
 */
public enum BidStateEnum {

    GEN_ZONG_ZHONG(1, "跟踪中"),

    YI_JIE_SHU(2, "已结束");

    private final Integer code;

    private final String name;

    BidStateEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
