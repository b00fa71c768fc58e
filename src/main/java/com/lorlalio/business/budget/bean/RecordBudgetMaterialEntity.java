/*
 * Maps one material line of a reported budget to tcx_record_budget_material. The line is tied to
 * its header through recordBudgetId, the pidName used by the header's SubEntity material list.
 * Each line records its work item, a material type, descriptive text about the component, a
 * quantity, a taxed unit price and two totals. All values are plain columns: no price or total is
 * calculated from another, so callers must keep them in agreement.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 报备预算材料
 */
@TableName("tcx_record_budget_material")
public class RecordBudgetMaterialEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The header's SubEntity annotation names this property by the string recordBudgetId, so
     * renaming the field also requires changing that string.
     */
    @TableField("record_budget_id")
    private Long recordBudgetId;

    @TableField("code")
    private String code;

    /**
     * workNum and workName below are copies stored beside workId, and they are updated only when
     * the caller sets them.
     */
    @TableField("work_id")
    private Long workId;

    @TableField("work_num")
    private String workNum;

    @TableField("work_name")
    private String workName;

    /**
     * Long code for the material type, with materialTypeName stored separately as its label.
     */
    @TableField("material_type")
    private Long materialType;

    @TableField("material_type_name")
    private String materialTypeName;

    /**
     * componentName, configDetail, referModel and brand are free text with no length or content
     * check in this class.
     */
    @TableField(value = "component_name")
    private String componentName;

    @TableField(value = "config_detail")
    private String configDetail;

    @TableField(value = "refer_model")
    private String referModel;

    /**
     * BigDecimal allows fractional quantities and keeps exact decimal digits; null means no
     * quantity was given.
     */
    @TableField(value = "quantity")
    private BigDecimal quantity;

    @TableField(value = "brand")
    private String brand;

    /**
     * Taxed unit price, held apart from the totals: quantity 4 at 2.50 does not set
     * materialTaxTotalPrice to 10.00, which keeps whatever value the caller set.
     */
    @TableField(value = "material_tax_unit_price")
    private BigDecimal materialTaxUnitPrice;

    @TableField(value = "material_tax_total_price")
    private BigDecimal materialTaxTotalPrice;

    /**
     * A separate column from materialTaxTotalPrice; this class does not enforce any relation
     * between the two totals.
     */
    @TableField(value = "material_total_price")
    private BigDecimal materialTotalPrice;

    /**
     * Belongs to this material row only and is unrelated to the header's own remarks column.
     */
    @TableField(value = "remarks")
    private String remarks;

    public Long getRecordBudgetId() {
        return recordBudgetId;
    }

    public void setRecordBudgetId(Long recordBudgetId) {
        this.recordBudgetId = recordBudgetId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getConfigDetail() {
        return configDetail;
    }

    public void setConfigDetail(String configDetail) {
        this.configDetail = configDetail;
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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public BigDecimal getMaterialTaxUnitPrice() {
        return materialTaxUnitPrice;
    }

    public void setMaterialTaxUnitPrice(BigDecimal materialTaxUnitPrice) {
        this.materialTaxUnitPrice = materialTaxUnitPrice;
    }

    public BigDecimal getMaterialTaxTotalPrice() {
        return materialTaxTotalPrice;
    }

    public void setMaterialTaxTotalPrice(BigDecimal materialTaxTotalPrice) {
        this.materialTaxTotalPrice = materialTaxTotalPrice;
    }

    public BigDecimal getMaterialTotalPrice() {
        return materialTotalPrice;
    }

    public void setMaterialTotalPrice(BigDecimal materialTotalPrice) {
        this.materialTotalPrice = materialTotalPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
