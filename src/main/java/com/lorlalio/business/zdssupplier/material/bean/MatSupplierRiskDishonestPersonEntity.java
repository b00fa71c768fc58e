/*
 * Carries one ejc_supplier_risk_dishonest_person row for MyBatis-Plus. Each field's @TableField
 * gives its column, and values move in and out through getters and setters with no checks,
 * defaults or copies. It declares the same table, columns and Java types as
 * MatSupplierAccessRiskDishonestPersonEntity, so a row read through either class fills the same
 * fields, and a column change must be applied to both.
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
public class MatSupplierRiskDishonestPersonEntity extends BaseEntity {

    /**
     * Serialization version pinned at 1L; it is static, so MyBatis-Plus leaves it out of the
     * column mapping.
     */
    private static final long serialVersionUID = 1L;

    /** 主表id */
    @TableField(value = "pid")
    private Long pid;

    /**
     * Column names are spelled out, so renaming this Java field does not change the SQL; renaming
     * the column means editing this annotation.
     */
    @TableField(value = "main_code")
    private String mainCode;

    @TableField(value = "main_type")
    private String mainType;

    /**
     * No updateStrategy or insertStrategy is given on any field, so how nulls are written follows
     * the global MyBatis-Plus setting.
     */
    @TableField(value = "data_state")
    private String dataState;

    @TableField(value = "case_code")
    private String caseCode;

    @TableField(value = "area_name")
    private String areaName;

    @TableField(value = "court_name")
    private String courtName;

    @TableField(value = "dishonest_person_name")
    private String dishonestPersonName;

    @TableField(value = "dishonest_person_type")
    private String dishonestPersonType;

    @TableField(value = "card_num")
    private String cardNum;

    /**
     * BigDecimal keeps the amount's digits exactly; equals also compares scale, so 5.0 and 5.00
     * differ unless compareTo is used.
     */
    @TableField(value = "amount_involved")
    private BigDecimal amountInvolved;

    @TableField(value = "performance")
    private String performance;

    /**
     * The registration and publish dates are mutable java.util.Date objects, shared by reference
     * through the getters and setters below.
     */
    @TableField(value = "reg_date")
    private Date regDate;

    @TableField(value = "publish_date")
    private Date publishDate;

    @TableField(value = "disrupt_type_name")
    private String disruptTypeName;

    @TableField(value = "un_perform_part")
    private String unPerformPart;

    @TableField(value = "performed_part")
    private String performedPart;

    @TableField(value = "exe_ref_unit")
    private String exeRefUnit;

    @TableField(value = "duty")
    private String duty;

    /**
     * The document number column is named exe_doc_id but holds a String, like source_id below;
     * neither value is parsed.
     */
    @TableField(value = "exe_doc_id")
    private String exeDocId;

    @TableField(value = "source_id")
    private String sourceId;

    /**
     * Returns the boxed parent id, which is null until set or loaded.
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
     * Stores the BigDecimal reference; since BigDecimal is immutable, sharing it cannot alter this
     * entity afterwards.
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
     * Hands back the stored Date itself, so calling setTime on it changes this entity.
     */
    public Date getRegDate() {
        return regDate;
    }

    /**
     * Keeps the caller's Date, so later edits to that object show up here.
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
     * The source id is returned as stored, with no parsing or trimming.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
