package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.constants;

/**
 * 企业信息类型：企业信息查询按这些类型编码取数。
 */
public enum CompanyInfoTypeEnum {

    BASE_INFO("baseInfo", "基础信息"),
    CERTIFICATION("certification", "资质信息"),
    DISHONEST_PERSON("dishonestPerson", "失信人"),
    RESTRICTIVE_ORDER("restrictiveOrder", "限制消费令"),
    ADMINISTRATIVE_PENALTY("administrativePenalty", "行政处罚"),
    BREAK_LAW_SERIOUS("breakLawSerious", "严重违法");

    private final String typeCode;
    private final String typeName;

    CompanyInfoTypeEnum(String typeCode, String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
