/*
 * Holds one row of the ejc_prosub_control_detail_change_his table as a MyBatis-Plus entity:
 * @TableName binds the class to that table and each @TableField binds one field to a named column.
 * A row carries link ids (control, source, doc, unit, target, parent), text describing a detail
 * item, a quantity, and groups of price, tax rate, taxed price, amount and difference values under
 * the prefixes cost, control, final, branch and master. Every method is a plain getter or setter,
 * so no validation, rounding or arithmetic happens here and no field is derived from another.
 * Callers must compute and set each amount themselves, and any field left unset stays null.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name is fixed in this string, so renaming the class leaves storage untouched, while
 * pointing the entity at another table means editing it; any columns beyond those declared below
 * are whatever BaseEntity declares.
 */
@TableName("ejc_prosub_control_detail_change_his")
public class ControlDetailChangeHisEntity extends BaseEntity {

    /**
     * Version stamp for Java serialization, which only matters if the class is serializable
     * through BaseEntity; changing it makes copies serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each mapping names its column explicitly, so a Java field can be renamed as long as its
     * value string stays the same; editing a value string repoints the field at a different
     * column. The ids are Long rather than long, so an unset id is null, not 0.
     */
    @TableField(value = "control_id")
    private Long controlId;
    /**
     * Integer rather than int, so a row with no source type reads back as null instead of 0;
     * unboxing it into an int without a null check throws NullPointerException.
     */
    @TableField(value = "source_type")
    private Integer sourceType;
    @TableField(value = "source_id")
    private Long sourceId;
    @TableField(value = "doc_category_id")
    private Long docCategoryId;
    @TableField(value = "doc_category_name")
    private String docCategoryName;
    @TableField(value = "doc_id")
    private Long docId;
    @TableField(value = "detail_code")
    private String detailCode;
    @TableField(value = "detail_name")
    private String detailName;
    @TableField(value = "work_content")
    private String workContent;
    @TableField(value = "detail_measurement_rules")
    private String detailMeasurementRules;
    @TableField(value = "unit_id")
    private Long unitId;
    @TableField(value = "unit")
    private String unit;
    /**
     * Quantities, prices, rates and amounts are all BigDecimal, which keeps exact decimal digits.
     * Compare them with compareTo rather than equals, because equals also compares scale: 2.0 and
     * 2.00 are unequal under equals but compareTo returns 0.
     */
    @TableField(value = "project_num")
    private BigDecimal projectNum;
    @TableField(value = "cost_price")
    private BigDecimal costPrice;
    @TableField(value = "cost_tax_rate")
    private BigDecimal costTaxRate;
    @TableField(value = "cost_mny")
    private BigDecimal costMny;
    @TableField(value = "cost_tax_price")
    private BigDecimal costTaxPrice;
    @TableField(value = "cost_tax_mny")
    private BigDecimal costTaxMny;
    @TableField(value = "cost_tax")
    private BigDecimal costTax;
    /**
     * The numeric change type and its text description are two independent columns, and nothing in
     * this class keeps them consistent, so code that sets one has to set the other.
     */
    @TableField(value = "change_type")
    private Integer changeType;
    @TableField(value = "change_type_desc")
    private String changeTypeDesc;
    @TableField(value = "target_id")
    private Long targetId;
    @TableField(value = "memo")
    private String memo;
    /**
     * The parent id and the tree index string are both stored as given. Neither is derived from
     * the other here, so moving a row to another parent means updating both.
     */
    @TableField(value = "parent_id")
    private Long parentId;
    @TableField(value = "tree_index")
    private String treeIndex;
    @TableField(value = "doc_inner_code")
    private String docInnerCode;
    @TableField(value = "doc_price_type_name")
    private String docPriceTypeName;
    /**
     * The control group has the same six kinds of value as the cost group, declared in a different
     * order. No code here copies or converts values between the two groups.
     */
    @TableField(value = "control_price")
    private BigDecimal controlPrice;
    @TableField(value = "control_tax_price")
    private BigDecimal controlTaxPrice;
    @TableField(value = "control_tax_rate")
    private BigDecimal controlTaxRate;
    @TableField(value = "control_tax_mny")
    private BigDecimal controlTaxMny;
    @TableField(value = "control_mny")
    private BigDecimal controlMny;
    @TableField(value = "control_tax")
    private BigDecimal controlTax;
    /**
     * Difference values are stored columns, not computed on read, so they change only when a
     * setter is called; altering a price in the same row leaves them as they were.
     */
    @TableField(value = "diff_tax_price")
    private BigDecimal diffTaxPrice;
    @TableField(value = "diff_price")
    private BigDecimal diffPrice;

    /**
     * The final, branch and master groups each hold a price, tax rate, taxed price, taxed amount
     * and two difference values. Their untaxed amounts are declared separately further down.
     */
    @TableField(value = "final_price")
    private BigDecimal finalPrice;
    @TableField(value = "final_tax_rate")
    private BigDecimal finalTaxRate;
    @TableField(value = "final_tax_price")
    private BigDecimal finalTaxPrice;
    @TableField(value = "final_tax_mny")
    private BigDecimal finalTaxMny;
    @TableField(value = "final_diff_price")
    private BigDecimal finalDiffPrice;
    @TableField(value = "final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;
    @TableField(value = "branch_price")
    private BigDecimal branchPrice;
    @TableField(value = "branch_tax_rate")
    private BigDecimal branchTaxRate;
    @TableField(value = "branch_tax_price")
    private BigDecimal branchTaxPrice;
    @TableField(value = "branch_tax_mny")
    private BigDecimal branchTaxMny;
    @TableField(value = "branch_diff_price")
    private BigDecimal branchDiffPrice;
    @TableField(value = "branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;

    @TableField(value = "master_price")
    private BigDecimal masterPrice;
    @TableField(value = "master_tax_rate")
    private BigDecimal masterTaxRate;
    @TableField(value = "master_tax_price")
    private BigDecimal masterTaxPrice;
    @TableField(value = "master_tax_mny")
    private BigDecimal masterTaxMny;
    @TableField(value = "master_diff_price")
    private BigDecimal masterDiffPrice;
    @TableField(value = "master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;

    /**
     * Untaxed amounts for the final, branch and master groups. Declaration order has no effect on
     * the mapping, since each field names its own column.
     */
    @TableField(value = "final_mny")
    private BigDecimal finalMny;
    @TableField(value = "branch_mny")
    private BigDecimal branchMny;
    @TableField(value = "master_mny")
    private BigDecimal masterMny;

    /**
     * Held as a BigDecimal, so any fractional part is kept exactly as it was set.
     */
    @TableField(value = "use_date_month")
    private BigDecimal useDateMonth;
    @TableField(value = "new_num")
    private BigDecimal newNum;

    /**
     * Nullable ordering value that nothing in this class fills in, so code that sorts rows by it
     * must decide where null values go.
     */
    @TableField(value = "sort")
    private Integer sort;

    /**
     * The accessors start here and follow a different order than the fields. Each one reads or
     * writes only its own field and returns the stored reference as is; Integer, Long, String and
     * BigDecimal are immutable, so a caller cannot change the entity's state through a returned
     * value.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public BigDecimal getNewNum() {
        return newNum;
    }

    public void setNewNum(BigDecimal newNum) {
        this.newNum = newNum;
    }

    public BigDecimal getUseDateMonth() {
        return useDateMonth;
    }

    public void setUseDateMonth(BigDecimal useDateMonth) {
        this.useDateMonth = useDateMonth;
    }

    /**
     * The accessors for the final group. Setting a final price does not update finalTaxPrice,
     * finalTaxMny or either final difference; each must be set on its own.
     */
    public BigDecimal getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(BigDecimal finalPrice) {
        this.finalPrice = finalPrice;
    }

    public BigDecimal getFinalTaxRate() {
        return finalTaxRate;
    }

    public void setFinalTaxRate(BigDecimal finalTaxRate) {
        this.finalTaxRate = finalTaxRate;
    }

    public BigDecimal getFinalTaxPrice() {
        return finalTaxPrice;
    }

    public void setFinalTaxPrice(BigDecimal finalTaxPrice) {
        this.finalTaxPrice = finalTaxPrice;
    }

    public BigDecimal getFinalTaxMny() {
        return finalTaxMny;
    }

    public void setFinalTaxMny(BigDecimal finalTaxMny) {
        this.finalTaxMny = finalTaxMny;
    }

    public BigDecimal getFinalDiffPrice() {
        return finalDiffPrice;
    }

    public void setFinalDiffPrice(BigDecimal finalDiffPrice) {
        this.finalDiffPrice = finalDiffPrice;
    }

    public BigDecimal getFinalDiffTaxPrice() {
        return finalDiffTaxPrice;
    }

    public void setFinalDiffTaxPrice(BigDecimal finalDiffTaxPrice) {
        this.finalDiffTaxPrice = finalDiffTaxPrice;
    }

    /**
     * The accessors for the branch group follow the same pattern as the final group, with no
     * cross-field updates.
     */
    public BigDecimal getBranchPrice() {
        return branchPrice;
    }

    public void setBranchPrice(BigDecimal branchPrice) {
        this.branchPrice = branchPrice;
    }

    public BigDecimal getBranchTaxRate() {
        return branchTaxRate;
    }

    public void setBranchTaxRate(BigDecimal branchTaxRate) {
        this.branchTaxRate = branchTaxRate;
    }

    public BigDecimal getBranchTaxPrice() {
        return branchTaxPrice;
    }

    public void setBranchTaxPrice(BigDecimal branchTaxPrice) {
        this.branchTaxPrice = branchTaxPrice;
    }

    public BigDecimal getBranchTaxMny() {
        return branchTaxMny;
    }

    public void setBranchTaxMny(BigDecimal branchTaxMny) {
        this.branchTaxMny = branchTaxMny;
    }

    public BigDecimal getBranchDiffPrice() {
        return branchDiffPrice;
    }

    public void setBranchDiffPrice(BigDecimal branchDiffPrice) {
        this.branchDiffPrice = branchDiffPrice;
    }

    public BigDecimal getBranchDiffTaxPrice() {
        return branchDiffTaxPrice;
    }

    public void setBranchDiffTaxPrice(BigDecimal branchDiffTaxPrice) {
        this.branchDiffTaxPrice = branchDiffTaxPrice;
    }

    /**
     * The accessors for the master group, again independent of each other and of the branch and
     * final values.
     */
    public BigDecimal getMasterPrice() {
        return masterPrice;
    }

    public void setMasterPrice(BigDecimal masterPrice) {
        this.masterPrice = masterPrice;
    }

    public BigDecimal getMasterTaxRate() {
        return masterTaxRate;
    }

    public void setMasterTaxRate(BigDecimal masterTaxRate) {
        this.masterTaxRate = masterTaxRate;
    }

    public BigDecimal getMasterTaxPrice() {
        return masterTaxPrice;
    }

    public void setMasterTaxPrice(BigDecimal masterTaxPrice) {
        this.masterTaxPrice = masterTaxPrice;
    }

    public BigDecimal getMasterTaxMny() {
        return masterTaxMny;
    }

    public void setMasterTaxMny(BigDecimal masterTaxMny) {
        this.masterTaxMny = masterTaxMny;
    }

    public BigDecimal getMasterDiffPrice() {
        return masterDiffPrice;
    }

    public void setMasterDiffPrice(BigDecimal masterDiffPrice) {
        this.masterDiffPrice = masterDiffPrice;
    }

    public BigDecimal getMasterDiffTaxPrice() {
        return masterDiffTaxPrice;
    }

    public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }

    /**
     * The accessors for the three untaxed amounts declared apart from their groups.
     */
    public BigDecimal getFinalMny() {
        return finalMny;
    }

    public void setFinalMny(BigDecimal finalMny) {
        this.finalMny = finalMny;
    }

    public BigDecimal getBranchMny() {
        return branchMny;
    }

    public void setBranchMny(BigDecimal branchMny) {
        this.branchMny = branchMny;
    }

    public BigDecimal getMasterMny() {
        return masterMny;
    }

    public void setMasterMny(BigDecimal masterMny) {
        this.masterMny = masterMny;
    }

    /**
     * The accessors for the link ids declared first. Any of them may return null when the row was
     * built without that id.
     */
    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getDocCategoryId() {
        return docCategoryId;
    }

    public void setDocCategoryId(Long docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public String getDocCategoryName() {
        return docCategoryName;
    }

    public void setDocCategoryName(String docCategoryName) {
        this.docCategoryName = docCategoryName;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getDetailMeasurementRules() {
        return detailMeasurementRules;
    }

    public void setDetailMeasurementRules(String detailMeasurementRules) {
        this.detailMeasurementRules = detailMeasurementRules;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The quantity accessors. Nothing multiplies projectNum by a price here, so the cost and other
     * amounts are whatever the caller last set.
     */
    public BigDecimal getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(BigDecimal projectNum) {
        this.projectNum = projectNum;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getCostTaxRate() {
        return costTaxRate;
    }

    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    public BigDecimal getCostMny() {
        return costMny;
    }

    public void setCostMny(BigDecimal costMny) {
        this.costMny = costMny;
    }

    public BigDecimal getCostTaxPrice() {
        return costTaxPrice;
    }

    public void setCostTaxPrice(BigDecimal costTaxPrice) {
        this.costTaxPrice = costTaxPrice;
    }

    public BigDecimal getCostTaxMny() {
        return costTaxMny;
    }

    public void setCostTaxMny(BigDecimal costTaxMny) {
        this.costTaxMny = costTaxMny;
    }

    public BigDecimal getCostTax() {
        return costTax;
    }

    public void setCostTax(BigDecimal costTax) {
        this.costTax = costTax;
    }

    /**
     * The change type setter accepts any Integer, including null. No range or allowed set of codes
     * is enforced in this class.
     */
    public Integer getChangeType() {
        return changeType;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public String getChangeTypeDesc() {
        return changeTypeDesc;
    }

    public void setChangeTypeDesc(String changeTypeDesc) {
        this.changeTypeDesc = changeTypeDesc;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * The tree index is an opaque string to this class. Any ordering or nesting meaning it carries
     * must be kept by the code that writes it.
     */
    public String getTreeIndex() {
        return treeIndex;
    }

    public void setTreeIndex(String treeIndex) {
        this.treeIndex = treeIndex;
    }

    public String getDocInnerCode() {
        return docInnerCode;
    }

    public void setDocInnerCode(String docInnerCode) {
        this.docInnerCode = docInnerCode;
    }

    public String getDocPriceTypeName() {
        return docPriceTypeName;
    }

    public void setDocPriceTypeName(String docPriceTypeName) {
        this.docPriceTypeName = docPriceTypeName;
    }

    /**
     * The accessors for the control group, which mirror the cost group but are stored and set
     * separately.
     */
    public BigDecimal getControlPrice() {
        return controlPrice;
    }

    public void setControlPrice(BigDecimal controlPrice) {
        this.controlPrice = controlPrice;
    }

    public BigDecimal getControlTaxPrice() {
        return controlTaxPrice;
    }

    public void setControlTaxPrice(BigDecimal controlTaxPrice) {
        this.controlTaxPrice = controlTaxPrice;
    }

    public BigDecimal getControlTaxRate() {
        return controlTaxRate;
    }

    public void setControlTaxRate(BigDecimal controlTaxRate) {
        this.controlTaxRate = controlTaxRate;
    }

    public BigDecimal getControlTaxMny() {
        return controlTaxMny;
    }

    public void setControlTaxMny(BigDecimal controlTaxMny) {
        this.controlTaxMny = controlTaxMny;
    }

    public BigDecimal getControlMny() {
        return controlMny;
    }

    public void setControlMny(BigDecimal controlMny) {
        this.controlMny = controlMny;
    }

    public BigDecimal getControlTax() {
        return controlTax;
    }

    public void setControlTax(BigDecimal controlTax) {
        this.controlTax = controlTax;
    }

    /**
     * The accessors for the two stored difference values that sit outside the final, branch and
     * master groups. Both return exactly what was last set, or null if they were never set.
     */
    public BigDecimal getDiffTaxPrice() {
        return diffTaxPrice;
    }

    public void setDiffTaxPrice(BigDecimal diffTaxPrice) {
        this.diffTaxPrice = diffTaxPrice;
    }

    public BigDecimal getDiffPrice() {
        return diffPrice;
    }

    public void setDiffPrice(BigDecimal diffPrice) {
        this.diffPrice = diffPrice;
    }
}
