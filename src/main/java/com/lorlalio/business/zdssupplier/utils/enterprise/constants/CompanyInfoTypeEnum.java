/*
 * Lists the kinds of enterprise information, pairing each with a camel-case code and a Chinese
 * display name that are read through the getters.
 */
package com.lorlalio.business.zdssupplier.utils.enterprise.constants;

/**
 * 企业信息类型
 */
public enum CompanyInfoTypeEnum {
    /**
     * 基础信息
     */
    BASE_INFO("baseInfo", "基础信息"),
    /**
     * 资质信息
     */
    CERTIFICATION("certification", "资质信息"),
    /**
     * 失信人
     */
    DISHONEST_PERSON("dishonestPerson", "失信人"),
    /**
     * 限制消费令
     */
    RESTRICTIVE_ORDER("restrictiveOrder", "限制消费令"),
    /**
     * 行政处罚
     */
    ADMINISTRATIVE_PENALTY("administrativePenalty", "行政处罚"),
    /**
     * 严重违法
     */
    BREAK_LAW_SERIOUS("breakLawSerious", "严重违法"),
    /**
     * 税务违法
     */
    TAX_VIOLATION("taxViolation", "税务违法");

    /**
     * The code identifies a category, for example "taxViolation" for TAX_VIOLATION; typeName is
     * its display label.
     */
    private String typeCode;
    private String typeName;

    CompanyInfoTypeEnum(String typeCode, String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * Each enum constant is a single JVM-wide instance, so these setters change the value for
     * every user of that constant.
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


}
