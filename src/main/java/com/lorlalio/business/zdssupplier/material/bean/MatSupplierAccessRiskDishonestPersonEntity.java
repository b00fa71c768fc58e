/*
 * Holds one row of the ejc_supplier_risk_dishonest_person table as a MyBatis-Plus entity. Each
 * persistent field is bound to its column by an explicit @TableField name and exposed through a
 * plain getter and setter pair. The class adds no logic of its own: values go in through setters
 * or the mapper and come back unchanged through getters, with no validation, defaulting or
 * copying. It extends BaseEntity and declares no key field itself.
 * MatSupplierRiskDishonestPersonEntity binds the same table and the same column names, so a column
 * change has to be made in both classes.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 供应商风险信息-失信被执行人
 *
 */
@TableName("ejc_supplier_risk_dishonest_person")
public class MatSupplierAccessRiskDishonestPersonEntity extends BaseEntity {

    /**
     * Pinned serialization version; changing it stops instances written under the old value from
     * being read back. Being static, it is not mapped to a column.
     */
    private static final long serialVersionUID = 1L;

    /** 主表id */
    @TableField(value = "pid")
    private Long pid;

    /** 主表编码 */
    @TableField(value = "main_code")
    private String mainCode;

    /** 主表类型 */
    @TableField(value = "main_type")
    private String mainType;

    /** 数据状态 */
    @TableField(value = "data_state")
    private String dataState;

    /** 案号 */
    @TableField(value = "case_code")
    private String caseCode;

    /** 地区名称 */
    @TableField(value = "area_name")
    private String areaName;

    /** 执行法院 */
    @TableField(value = "court_name")
    private String courtName;

    /** 被执行人的姓名/名称 */
    @TableField(value = "dishonest_person_name")
    private String dishonestPersonName;

    /** 被执行人类型 */
    @TableField(value = "dishonest_person_type")
    private String dishonestPersonType;

    /** 证件号码 */
    @TableField(value = "card_num")
    private String cardNum;

    /** 涉案金额 */
    @TableField(value = "amount_involved")
    private BigDecimal amountInvolved;

    /** 履行情况 */
    @TableField(value = "performance")
    private String performance;

    /** 登记日期 */
    @TableField(value = "reg_date")
    private Date regDate;

    /** 发布日期 */
    @TableField(value = "publish_date")
    private Date publishDate;

    /** 失信类型名称 */
    @TableField(value = "disrupt_type_name")
    private String disruptTypeName;

    /** 未履行部分 */
    @TableField(value = "un_perform_part")
    private String unPerformPart;

    /** 已履行部分 */
    @TableField(value = "performed_part")
    private String performedPart;

    /** 做出执行依据单位 */
    @TableField(value = "exe_ref_unit")
    private String exeRefUnit;

    /** 义务 */
    @TableField(value = "duty")
    private String duty;

    /** 执行依据文号 */
    @TableField(value = "exe_doc_id")
    private String exeDocId;

    /** 来源id */
    @TableField(value = "source_id")
    private String sourceId;

    /**
     * Returns the parent id as a boxed Long that stays null until set or loaded, so unboxing it to
     * a primitive long without a null check throws a NullPointerException.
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

    /**
     * Returns the state code as stored; the class holds no list of allowed values, so any string,
     * or null, can come back.
     */
    public String getDataState() {
        return dataState;
    }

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

    /**
     * Returns the amount as a BigDecimal, which keeps the stored digits exactly; compare amounts
     * with compareTo, because equals also weighs scale and treats 1.0 and 1.00 as different.
     */
    public BigDecimal getAmountInvolved() {
        return amountInvolved;
    }

    /**
     * Keeps the caller's BigDecimal reference; since BigDecimal is immutable, sharing it with the
     * caller cannot change this entity later.
     */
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
     * Returns the stored Date object itself rather than a copy, so a caller that calls setTime on
     * it changes this entity's registration date.
     */
    public Date getRegDate() {
        return regDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here as well.
     */
    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public Date getPublishDate() {
        return publishDate;
    }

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

    public String getExeDocId() {
        return exeDocId;
    }

    public void setExeDocId(String exeDocId) {
        this.exeDocId = exeDocId;
    }

    /**
     * The source id is kept as a String, unlike the Long parent id, so it is returned as stored
     * without any numeric parsing.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
