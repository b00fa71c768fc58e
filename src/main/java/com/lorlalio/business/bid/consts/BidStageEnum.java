/*
 * Three stage codes, each with a display name. The codes 3, 5 and 6 are not consecutive, so look a
 * stage up by its code, not by its ordinal.
 */
package com.lorlalio.business.bid.consts;

/**
 * 投标阶段：跟踪记录（ejc_bid_record）的阶段，也回写到报名单的 bid_stage
 */
public enum BidStageEnum {

    TOU_BIAO_BU_SHU(3, "投标部署"),
    TOU_BIAO_ZONG_JIE_ZHONG_BIAO(5, "投标总结-中标"),
    TOU_BIAO_ZONG_JIE_WEI_ZHONG_BIAO(6, "投标总结-未中标");

    private final Integer code;

    private final String name;

    BidStageEnum(Integer code, String name) {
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
