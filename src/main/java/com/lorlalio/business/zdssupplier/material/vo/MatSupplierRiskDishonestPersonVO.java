/*
 * Carries one dishonest-person court record as a plain mutable bean: fields are private, each
 * getter hands back the stored value and each setter replaces it with no validation or conversion.
 * Jackson annotations on the filing and publication dates pin their JSON form to one pattern in
 * GMT+8. The class mirrors MatSupplierAccessRiskDishonestPersonVO field for field, so values can
 * move between the two by matching property names.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs.
 */
public class MatSupplierRiskDishonestPersonVO extends BaseVO {

    /**
     * Explicit serialization version; keeping it at 1 lets streams written before compatible field
     * changes deserialize, while a new value makes them fail.
     */
    private static final long serialVersionUID = 1L;

    //--------------------------工商接口

    private Long pid;

    /**
     * 风险信息主表id
     */
    private String mainCode;

    /**
     * 风险类型
     */
    private String mainType;

    /**
     * 是否删除  1：已删除   0：未删除
     */
    private String dataState;

    /**
     * 案号
     */
    private String caseCode;

    /**
     * 地区名称
     */
    private String areaName;

    /**
     * 执行法院名称
     */
    private String courtName;

    /**
     * 失信人名称
     */
    private String dishonestPersonName;

    /**
     * 类型
     */
    private String dishonestPersonType;

    /**
     * 身份证号码/工商注册号码/组织机构代码
     */
    private String cardNum;

    /**
     * 涉案金额，单位元
     */
    private BigDecimal amountInvolved;

    /**
     * 履行情况，Y：全部未履行 P：部分未履行 N：全部已履行
     */
    private String performance;

    /**
     * 立案时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date regDate;

    /**
     * 发布时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date publishDate;

    /**
     * 失信行为具体情形
     */
    private String disruptTypeName;

    /**
     * 未履行部分
     */
    private String unPerformPart;

    /**
     * 已履行部分
     */
    private String performedPart;

    /**
     * 执行依据单位
     */
    private String exeRefUnit;

    /**
     * 该失信行为需负的法律责任
     */
    private String duty;

    private String exeDocId;

    private String sourceId;

    /**
     * Null until set, because the field is a boxed Long with no initializer.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getDataState() {
        return dataState;
    }

    /**
     * Stores the string as given; the two states are the texts "1" and "0", so a blank value or
     * "true" identifies neither.
     */
    public void setDataState(String dataState) {
        this.dataState = dataState;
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

    public void setDishonestPersonType(String dishonestPersonType) {
        this.dishonestPersonType = dishonestPersonType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public BigDecimal getAmountInvolved() {
        return amountInvolved;
    }

    /**
     * The amount keeps its exact decimal digits: a caller passing new BigDecimal(0.1) stores
     * 0.1000000000000000055511151231257827021181583404541015625, whereas BigDecimal.valueOf(0.1)
     * stores 0.1.
     */
    public void setAmountInvolved(BigDecimal amountInvolved) {
        this.amountInvolved = amountInvolved;
    }

    public String getPerformance() {
        return performance;
    }

    /**
     * No check limits the value to the documented letters; null is stored as is, as is any other
     * text.
     */
    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public Date getRegDate() {
        return regDate;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    /**
     * Keeps the caller's Date instance rather than a copy; Jackson reads text for it with the
     * pattern yyyy-MM-dd HH:mm:ss in GMT+8, and a string in another layout fails to parse.
     */
    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public String getDisruptTypeName() {
        return disruptTypeName;
    }

    public void setDisruptTypeName(String disruptTypeName) {
        this.disruptTypeName = disruptTypeName;
    }

    public String getUnPerformPart() {
        return unPerformPart;
    }

    public void setUnPerformPart(String unPerformPart) {
        this.unPerformPart = unPerformPart;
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

    /**
     * Plain passthrough accessor; an empty string and null are each returned exactly as they were
     * set.
     */
    public String getExeDocId() {
        return exeDocId;
    }

    public void setExeDocId(String exeDocId) {
        this.exeDocId = exeDocId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
