/*
 * Maps a row of tcx_report_budget_material: one material line linked to a budget report by
 * budgetId. It names an item by id, code and name, and holds budgeted and occurred quantities,
 * prices and two rates. Every accessor reads or writes one field without checks, so values such as
 * occurQuantityRate and occurRate are only what the caller stored.
 */
package com.lorlalio.business.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName(value = "tcx_report_budget_material")
public class BudgetReportMaterialEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    // 预算报表id
    @TableField(value = "budget_id")
    private Long budgetId;

    // 编号
    @TableField(value = "code")
    private String code;

    // 工料机id
    @TableField(value = "work_id")
    private Long workId;

    // 工料机编码
    @TableField(value = "work_num")
    private String workNum;

    // 工料机名称
    @TableField(value = "work_name")
    private String workName;

    // 材料类别
    @TableField(value = "material_type")
    private Long materialType;

    // 材料类别名称
    @TableField(value = "material_type_name")
    private String materialTypeName;

    // 规格型号
    @TableField(value = "refer_model")
    private String referModel;

    // 预算工程量
    @TableField(value = "quantity")
    private BigDecimal quantity;

    // 发生工程量
    @TableField(value = "occur_quantity")
    private BigDecimal occurQuantity;

    // 发生工程量比率
    @TableField(value = "occur_quantity_rate")
    private BigDecimal occurQuantityRate;

    // 品牌
    @TableField(value = "brand")
    private String brand;

    // 预算含税综合价
    @TableField(value = "material_tax_total_price")
    private BigDecimal materialTaxTotalPrice;

    // 预算成本
    @TableField(value = "material_total_price")
    private BigDecimal materialTotalPrice;

    // 发生含税综合价
    @TableField(value = "occur_material_tax_total_price")
    private BigDecimal occurMaterialTaxTotalPrice;

    // 花费比率
    @TableField(value = "occur_rate")
    private BigDecimal occurRate;

    // 备注
    @TableField(value = "remarks")
    private String remarks;

    /**
     * budgetId matches the pidName string given for budgetMaterialList in BudgetReportEntity, so
     * renaming it requires changing that string too.
     */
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
     * workId, workNum and workName describe one item in three separate fields, and setting one
     * leaves the others as they were.
     */
    public Long getWorkId() {
        return workId;
    }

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

    public Long getMaterialType() {
        return materialType;
    }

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

    /**
     * Quantities are BigDecimal and may be null, so quantity.subtract(occurQuantity) throws
     * NullPointerException when either is unset. Equality checks should use compareTo, since
     * equals also compares scale.
     */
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

    /**
     * Not derived from quantity and occurQuantity here. A rate computed with BigDecimal.divide
     * needs a scale or MathContext, because divide without one throws ArithmeticException for a
     * result like 1/3 that does not terminate, and any divisor of zero throws as well.
     */
    public BigDecimal getOccurQuantityRate() {
        return occurQuantityRate;
    }

    public void setOccurQuantityRate(BigDecimal occurQuantityRate) {
        this.occurQuantityRate = occurQuantityRate;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Neither tax-inclusive price is computed from quantity or from materialTotalPrice; all three
     * price fields are set independently.
     */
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

    public BigDecimal getMaterialTotalPrice() {
        return materialTotalPrice;
    }

    public void setMaterialTotalPrice(BigDecimal materialTotalPrice) {
        this.materialTotalPrice = materialTotalPrice;
    }

    /**
     * occurRate is stored as given and is not recomputed when any quantity or price field changes.
     */
    public BigDecimal getOccurRate() {
        return occurRate;
    }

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
