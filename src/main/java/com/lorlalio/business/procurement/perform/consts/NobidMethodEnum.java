package com.lorlalio.business.procurement.perform.consts;

/**
 * 非招标采购方式 of a purchase project (nobidMethod). No file of the first commit names the codes;
 * they are chosen here in the order of the usual non-tender methods.
 */
public enum NobidMethodEnum {

    COMPETITIVE_NEGOTIATION(1, "竞争性谈判"),
    COMPETITIVE_CONSULTATION(2, "竞争性磋商"),
    INQUIRY(3, "询价采购"),
    SINGLE_SOURCE(4, "单一来源采购"),
    COMPARISON(5, "比选");

    private final Integer code;
    private final String name;

    NobidMethodEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static String getNameByCode(Integer code) {
        for (NobidMethodEnum value : values()) {
            if (value.code.equals(code)) {
                return value.name;
            }
        }
        return null;
    }
}
