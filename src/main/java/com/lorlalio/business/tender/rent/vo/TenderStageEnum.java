package com.lorlalio.business.tender.rent.vo;

/**
 * 招标阶段 of a rent invitation. The codes stand in no line of the code: 4 (评标) is the stage the
 * material evaluation moves its tender to, 5, 13 and 14 are the stages after which the invitation has
 * a picketage (closing its signing); the others are chosen.
 */
public enum TenderStageEnum {

    INVITE_STATE(0, "立项"),
    DOCUMENT_STATE(1, "招标"),
    COMPETITIVE_NEGOTIATION_STATE(2, "竞争性谈判"),
    SINGLE_STATE(3, "单一来源"),
    EVALUATION_STATE(4, "评标"),
    PICKETAGE_STATE(5, "定标"),
    URGENT_STATE(6, "紧急招标"),
    FLOW_STATE(11, "流标"),
    WASTE_STATE(12, "废标"),
    BID_ANNOUNCEMENT_STATE(13, "中标公示"),
    WINNOTICE_STATE(14, "中标通知");

    private final Integer tenderTypeCode;

    private final String description;

    TenderStageEnum(Integer tenderTypeCode, String description) {
        this.tenderTypeCode = tenderTypeCode;
        this.description = description;
    }

    public Integer getTenderTypeCode() {
        return tenderTypeCode;
    }

    public String getDescription() {
        return description;
    }

    /** The stage of the code; null for a code that is none. */
    public static TenderStageEnum getEnumByStateCode(Integer code) {
        for (TenderStageEnum stage : values()) {
            if (stage.getTenderTypeCode().equals(code)) {
                return stage;
            }
        }
        return null;
    }
}
