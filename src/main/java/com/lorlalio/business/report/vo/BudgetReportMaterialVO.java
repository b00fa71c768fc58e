/*
 * Carries one labour-material-machine line of a budget report: a work-breakdown item and a
 * material type, each an id plus display fields, budgeted versus occurred quantities and taxed
 * totals, and descriptive text. Getters and setters only store and return values, and no rate or
 * total is computed here. The work item and material type ids are annotated for reference
 * translation against tcx-projectWbs and tcx-materialType.
 */
package com.lorlalio.business.report.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 人材机动态表; 内容摘要：人材机动态表
 */
public class BudgetReportMaterialVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    //业务主键
    private Long budgetId;
    //编号
    private String code;
    //工作分解项(施工内容)
    private Long workId;
    /**
     * Number and name shown for workId; they are set separately and this class does not keep them
     * in step with the id.
     */
    private String workNum;
    private String workName;
    //材料类别
    private Long materialType;
    /**
     * Display name paired with materialType, set independently of it.
     */
    private String materialTypeName;
    //专业分工
    private String referModel;
    //预算工程量
    private BigDecimal quantity;
    //已发生工程量
    private BigDecimal occurQuantity;
    //工程量累计进度
    private BigDecimal occurQuantityRate;
    //品牌
    private String brand;
    //预算含税总价
    private BigDecimal materialTaxTotalPrice;
    //预算不含税总价
    private BigDecimal materialTotalPrice;
    //已发生含税总价
    private BigDecimal occurMaterialTaxTotalPrice;
    //已发生占比
    private BigDecimal occurRate;
    //备注
    private String remarks;

    public Long getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Serialization resolves the id through the tcx-projectWbs reference, the same mechanism the
     * cost VO uses with a different referCode.
     */
    @ReferSerialTransfer(referCode = "tcx-projectWbs")
    public Long getWorkId() {
        return workId;
    }

    /**
     * Paired deserialization annotation for the workId reference.
     */
    @ReferDeserialTransfer
    public void setWorkId(Long workId) {
        this.workId = workId;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    /**
     * Resolved through the tcx-materialType reference when serialized.
     */
    @ReferSerialTransfer(referCode = "tcx-materialType")
    public Long getMaterialType() {
        return materialType;
    }

    /**
     * Paired deserialization annotation for the materialType reference.
     */
    @ReferDeserialTransfer
    public void setMaterialType(Long materialType) {
        this.materialType = materialType;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public String getReferModel() {
        return referModel;
    }

    public void setReferModel(String referModel) {
        this.referModel = referModel;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getOccurQuantity() {
        return occurQuantity;
    }

    public void setOccurQuantity(BigDecimal occurQuantity) {
        this.occurQuantity = occurQuantity;
    }

    public BigDecimal getOccurQuantityRate() {
        return occurQuantityRate;
    }

    /**
     * Stored as given; no link to quantity and occurQuantity is enforced, so callers that set
     * either quantity must update this rate themselves.
     */
    public void setOccurQuantityRate(BigDecimal occurQuantityRate) {
        this.occurQuantityRate = occurQuantityRate;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public BigDecimal getMaterialTaxTotalPrice() {
        return materialTaxTotalPrice;
    }

    public void setMaterialTaxTotalPrice(BigDecimal materialTaxTotalPrice) {
        this.materialTaxTotalPrice = materialTaxTotalPrice;
    }

    public BigDecimal getOccurMaterialTaxTotalPrice() {
        return occurMaterialTaxTotalPrice;
    }

    public void setOccurMaterialTaxTotalPrice(BigDecimal occurMaterialTaxTotalPrice) {
        this.occurMaterialTaxTotalPrice = occurMaterialTaxTotalPrice;
    }

    /**
     * Untaxed budget total, held apart from the taxed total; the class does not derive one from
     * the other.
     */
    public BigDecimal getMaterialTotalPrice() {
        return materialTotalPrice;
    }

    public void setMaterialTotalPrice(BigDecimal materialTotalPrice) {
        this.materialTotalPrice = materialTotalPrice;
    }

    public BigDecimal getOccurRate() {
        return occurRate;
    }

    /**
     * Like occurQuantityRate, this share is stored as given, not computed from any other field
     * here.
     */
    public void setOccurRate(BigDecimal occurRate) {
        this.occurRate = occurRate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
