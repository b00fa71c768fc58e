/*
 * Holds one record of a party listed as a dishonest judgment debtor: case code, court, the party's
 * name, type and ID number, performance details, registration and publication dates, amount
 * involved and source region. Data enters through transfer, which subclasses override to copy
 * fields out of a provider's JSON object. The base version sets nothing and only logs a warning,
 * so every field stays null unless a subclass or the setters fill it. Getters and setters read and
 * write fields directly with no checks, and Jackson writes the two dates as formatted strings.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>失信被执行人VO</p>
 */
public class BaseDishonestPersonVO implements Serializable {

    /**
     * Fixed serialization version; instances written with a different value are rejected on
     * deserialization, so change it only when the field layout changes incompatibly.
     */
    private static final long serialVersionUID = -7563313778889187790L;
    // 打印日志
    private Logger logger = LoggerFactory.getLogger(BaseDishonestPersonVO.class);

    /**
     * 案号
     */
    private String caseCode;

    /**
     * 执行法院所属行政区名称
     */
    private String areaName;

    /**
     * 执行法院名称
     */
    private String courtName;

    /**
     * 失信人姓名/名称
     */
    private String dishonestPersonName;

    /**
     * 标识自然人或者法人
     * 户 :目前仅有省份提供该字段
     * 法 :代表法人或其他组织
     */
    private String dishonestPersonType;

    /**
     * 身份证号码/组织机构代码
     */
    private String cardNum;

    /**
     * 失信被执行人行为具体情形
     * 履行情况
     */
    private String performance;

    /**
     * 立案时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date regDate;

    /**
     * 发布时间
     * 即公布时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date publishDate;

    /**
     * 案件关联类型信息
     * 限制状态类型
     * TYC对应字段：disrupttypename
     */
    private String disruptTypeName;

    /**
     * 未履行部分
     * TYC对应字段：unperformPart
     */
    private String unPerformPart;

    /**
     * 已履行部分
     * TYC对应字段：performedPart
     */
    private String performedPart;

    /**
     * 执行依据匹配单位
     * TYC对应字段：gistunit
     */
    private String exeRefUnit;

    /**
     * 失信人概要内容
     * mapping
     * TYC对应字段：duty
     */
    private String duty;

    /**
     * 执行内容
     * mapping
     * TYC对应字段：gistid
     */
    private String exeDocId;

    /**
     * 涉案金额
     */
    private BigDecimal amountInvolved;

    /**
     * 数据来源地id（省级行政区域）
     */
    private String sourceId;

    /**
     * <p>转化逻辑，子类实现</p>
     *
     * @param dataJson
     */
    public void transfer(JSONObject dataJson) {
        // Reached only when a subclass does not override transfer, so the record stays empty and
        // this warning in the log is the only sign of it.
        logger.warn("注意：【失信人】转换逻辑未实现  WARN  WARN WARN!!!");
    }

    /**
     * The source region id is kept as a plain string; nothing here checks it against real
     * provincial regions.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getDishonestPersonName() {
        return dishonestPersonName;
    }

    public void setDishonestPersonName(String dishonestPersonName) {
        this.dishonestPersonName = dishonestPersonName;
    }

    public String getDishonestPersonType() {
        return dishonestPersonType;
    }

    /**
     * Accepts any string; the type codes described on the field are not enforced, so an unknown
     * code is stored as given.
     */
    public void setDishonestPersonType(String dishonestPersonType) {
        this.dishonestPersonType = dishonestPersonType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * Null until set; no default of zero is applied, so callers must handle null before doing
     * arithmetic.
     */
    public BigDecimal getAmountInvolved() {
        return amountInvolved;
    }

    public void setAmountInvolved(BigDecimal amountInvolved) {
        this.amountInvolved = amountInvolved;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    /**
     * Jackson writes this date as a string in the pattern yyyy-MM-dd HH:mm:ss in the GMT+8 zone,
     * so a value at 16:00 UTC is shown as 00:00 on the next day.
     */
    public Date getRegDate() {
        return regDate;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    /**
     * Formatted the same way as the registration date when serialized with Jackson.
     */
    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    /**
     * The unperformed and performed parts are held as free text, not amounts, so nothing compares
     * them with amountInvolved.
     */
    public String getUnPerformPart() {
        return unPerformPart;
    }

    public void setUnPerformPart(String unPerformPart) {
        this.unPerformPart = unPerformPart;
    }

    public String getDisruptTypeName() {
        return disruptTypeName;
    }

    public void setDisruptTypeName(String disruptTypeName) {
        this.disruptTypeName = disruptTypeName;
    }

    public String getPerformedPart() {
        return performedPart;
    }

    public void setPerformedPart(String performedPart) {
        this.performedPart = performedPart;
    }

    public String getExeRefUnit() {
        return exeRefUnit;
    }

    public void setExeRefUnit(String exeRefUnit) {
        this.exeRefUnit = exeRefUnit;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getExeDocId() {
        return exeDocId;
    }

    /**
     * Stored as given; only the provider mapping in a subclass decides which source key fills it.
     */
    public void setExeDocId(String exeDocId) {
        this.exeDocId = exeDocId;
    }
}
