/*
 * Holds one row of the ejc_prosub_control_detail_change_his_three table as a MyBatis-Plus entity
 * that extends BaseEntity, with each field bound to a column by its @TableField name. It does no
 * calculation and keeps no rule between fields. Every accessor reads or writes its field directly,
 * so the cost, control, difference, final, branch and master amounts keep whatever values the
 * caller last set. Tree placement is carried by parentId, treeIndex and docInnerCode, and sort
 * carries an ordering value, but nothing here builds or checks that tree.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus uses this table name in every statement it generates for the entity, so renaming
 * the table needs a matching change here.
 */
@TableName("ejc_prosub_control_detail_change_his_three")
public class ControlDetailChangeHisThreeEntity extends BaseEntity {

    /**
     * Java serialization uses this value to check serialized instances; changing it makes forms
     * serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;
    @TableField(value = "control_id")
    private Long controlId;
    /**
     * This is an Integer rather than an int, so an unset value stays null instead of turning into
     * 0; the codes it may hold are not defined in this class.
     */
    @TableField(value = "three_source_type")
    private Integer threeSourceType;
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
     * Quantities and amounts are BigDecimal, so they keep exact decimal digits and their scale.
     * For example, 2.50 and 2.5 are unequal under equals but equal under compareTo, which matters
     * when loaded rows are compared.
     */
    @TableField(value = "three_project_num")
    private BigDecimal threeProjectNum;

    /**
     * The six cost fields are stored independently. Setting a price or rate does not recompute
     * threeCostMny, threeCostTaxMny or threeCostTax, so a caller that changes one must set the
     * related ones itself.
     */
    @TableField("three_cost_price")
    private BigDecimal threeCostPrice;
    @TableField("three_cost_tax_rate")
    private BigDecimal threeCostTaxRate;
    @TableField("three_cost_mny")
    private BigDecimal threeCostMny;
    @TableField("three_cost_tax_price")
    private BigDecimal threeCostTaxPrice;
    @TableField("three_cost_tax_mny")
    private BigDecimal threeCostTaxMny;
    @TableField("three_cost_tax")
    private BigDecimal threeCostTax;

    /**
     * threeChangeType holds a numeric code and threeChangeTypeDesc holds text beside it. The class
     * does not tie the two together, so both must be set for them to agree.
     */
    @TableField(value = "three_change_type")
    private Integer threeChangeType;
    @TableField(value = "three_change_type_desc")
    private String threeChangeTypeDesc;

    @TableField(value = "target_id")
    private Long targetId;
    @TableField(value = "memo")
    private String memo;
    /**
     * parentId is stored as given, with no check against treeIndex or docInnerCode, so a caller
     * that moves a row in the tree must update all three together.
     */
    @TableField(value = "parent_id")
    private Long parentId;
    /**
     * 树排序，如：0_1_2_ ，按父子关系重
     */
    @TableField(value = "tree_index")
    private String treeIndex;

    /**
     * 直接费内码，用于构建树层级关系
     */
    @TableField("doc_inner_code")
    private String docInnerCode;
    /**
     * 定价方名称
     */
    @TableField("doc_price_type_name")
    private String docPriceTypeName;
    /**
     * 合同控制价单价
     */
    @TableField("three_control_price")
    private BigDecimal threeControlPrice;
    /**
     * 合同控制价含税单价
     */
    @TableField("three_control_tax_price")
    private BigDecimal threeControlTaxPrice;
    /**
     * 合同控制价税率
     */
    @TableField("three_control_tax_rate")
    private BigDecimal threeControlTaxRate;
    /**
     * 合同控制价合价
     */
    @TableField("three_control_tax_mny")
    private BigDecimal threeControlTaxMny;
    /**
     * 合同控制价不含税合价
     */
    @TableField("three_control_mny")
    private BigDecimal threeControlMny;
    /**
     * 合同控制价税额
     */
    @TableField("three_control_tax")
    private BigDecimal threeControlTax;
    /**
     * 差异含税单价
     */
    @TableField("three_diff_tax_price")
    private BigDecimal threeDiffTaxPrice;
    /**
     * 差异不含税单价
     */
    @TableField("three_diff_price")
    private BigDecimal threeDiffPrice;

    /**
     * The final, branch and master groups each carry a price, tax rate, tax price, tax amount, two
     * differences and a plain amount declared further down. None of these is derived from another
     * in this class.
     */
    @TableField("final_price")
    private BigDecimal finalPrice;
    @TableField("final_tax_rate")
    private BigDecimal finalTaxRate;
    @TableField("final_tax_price")
    private BigDecimal finalTaxPrice;
    @TableField("final_tax_mny")
    private BigDecimal finalTaxMny;
    @TableField("final_diff_price")
    private BigDecimal finalDiffPrice;
    @TableField("final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;
    @TableField("branch_price")
    private BigDecimal branchPrice;
    @TableField("branch_tax_rate")
    private BigDecimal branchTaxRate;
    @TableField("branch_tax_price")
    private BigDecimal branchTaxPrice;
    @TableField("branch_tax_mny")
    private BigDecimal branchTaxMny;
    @TableField("branch_diff_price")
    private BigDecimal branchDiffPrice;
    @TableField("branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;
    @TableField("master_price")
    private BigDecimal masterPrice;
    @TableField("master_tax_rate")
    private BigDecimal masterTaxRate;
    @TableField("master_tax_price")
    private BigDecimal masterTaxPrice;
    @TableField("master_tax_mny")
    private BigDecimal masterTaxMny;
    @TableField("master_diff_price")
    private BigDecimal masterDiffPrice;
    @TableField("master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;
    /**
     * finalMny, branchMny and masterMny belong to the final, branch and master groups above but
     * are declared apart from them.
     */
    @TableField("final_mny")
    private BigDecimal finalMny;
    @TableField("branch_mny")
    private BigDecimal branchMny;
    @TableField("master_mny")
    private BigDecimal masterMny;
    /**
     * This is held as a BigDecimal, so a fractional value is kept exactly as given rather than
     * rounded to a whole number.
     */
    @TableField("three_use_date_month")
    private BigDecimal threeUseDateMonth;
    @TableField("three_new_num")
    private BigDecimal threeNewNum;

    @TableField("sort")
    private Integer sort;

    /**
     * Returns null when no value was set or loaded, so a caller that sorts rows by this field must
     * handle null before unboxing it to an int.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public BigDecimal getThreeNewNum() {
        return threeNewNum;
    }

    /**
     * Stores the reference unchanged. BigDecimal is immutable, so the caller's later arithmetic
     * returns new objects and cannot alter the stored value.
     */
    public void setThreeNewNum(BigDecimal threeNewNum) {
        this.threeNewNum = threeNewNum;
    }

    public BigDecimal getThreeUseDateMonth() {
        return threeUseDateMonth;
    }

    public void setThreeUseDateMonth(BigDecimal threeUseDateMonth) {
        this.threeUseDateMonth = threeUseDateMonth;
    }

    /**
     * Returns the stored value with no default, so a row whose final_price column is null yields
     * null, and calling arithmetic methods on that result throws NullPointerException.
     */
    public BigDecimal getFinalPrice() {
        return finalPrice;
    }

    /**
     * Does not update finalTaxPrice, finalTaxMny, finalMny or the two final differences; those
     * must be set separately to stay consistent with this price.
     */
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

    public BigDecimal getBranchPrice() {
        return branchPrice;
    }

    /**
     * Like setFinalPrice, this leaves the other branch fields untouched, and it does not affect
     * the final or master groups.
     */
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

    public BigDecimal getMasterPrice() {
        return masterPrice;
    }

    /**
     * The master fields are independent of each other and of the final and branch groups; setting
     * this price changes nothing else.
     */
    public void setMasterPrice(BigDecimal masterPrice) {
        this.masterPrice = masterPrice;
    }

    public BigDecimal getMasterTaxRate() {
        return masterTaxRate;
    }

    /**
     * No range is enforced, so the caller decides whether a rate is stored as a fraction or as a
     * percentage. Rows written in different forms would not compare directly.
     */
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
     * Returns a boxed Long. Comparing two ids with == compares object identity and can be false
     * for equal values outside the cached range of -128 to 127, such as 1000L against 1000L, so
     * use equals instead.
     */
    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    public Integer getThreeSourceType() {
        return threeSourceType;
    }

    public void setThreeSourceType(Integer threeSourceType) {
        this.threeSourceType = threeSourceType;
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

    /**
     * Returns the string as stored, with no trimming, so leading or trailing spaces from input
     * survive into any comparison.
     */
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

    /**
     * unit holds text and unitId holds an id; setting one does not change the other.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getThreeProjectNum() {
        return threeProjectNum;
    }

    public void setThreeProjectNum(BigDecimal threeProjectNum) {
        this.threeProjectNum = threeProjectNum;
    }

    public BigDecimal getThreeCostPrice() {
        return threeCostPrice;
    }

    public void setThreeCostPrice(BigDecimal threeCostPrice) {
        this.threeCostPrice = threeCostPrice;
    }

    public BigDecimal getThreeCostTaxRate() {
        return threeCostTaxRate;
    }

    public void setThreeCostTaxRate(BigDecimal threeCostTaxRate) {
        this.threeCostTaxRate = threeCostTaxRate;
    }

    public BigDecimal getThreeCostMny() {
        return threeCostMny;
    }

    public void setThreeCostMny(BigDecimal threeCostMny) {
        this.threeCostMny = threeCostMny;
    }

    public BigDecimal getThreeCostTaxPrice() {
        return threeCostTaxPrice;
    }

    public void setThreeCostTaxPrice(BigDecimal threeCostTaxPrice) {
        this.threeCostTaxPrice = threeCostTaxPrice;
    }

    public BigDecimal getThreeCostTaxMny() {
        return threeCostTaxMny;
    }

    public void setThreeCostTaxMny(BigDecimal threeCostTaxMny) {
        this.threeCostTaxMny = threeCostTaxMny;
    }

    public BigDecimal getThreeCostTax() {
        return threeCostTax;
    }

    public void setThreeCostTax(BigDecimal threeCostTax) {
        this.threeCostTax = threeCostTax;
    }

    /**
     * Unboxing this value, or switching on it, throws NullPointerException when no change type was
     * stored.
     */
    public Integer getThreeChangeType() {
        return threeChangeType;
    }

    public void setThreeChangeType(Integer threeChangeType) {
        this.threeChangeType = threeChangeType;
    }

    public String getThreeChangeTypeDesc() {
        return threeChangeTypeDesc;
    }

    public void setThreeChangeTypeDesc(String threeChangeTypeDesc) {
        this.threeChangeTypeDesc = threeChangeTypeDesc;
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
     * Returns the raw string. If rows are ordered by comparing this string, a segment of 10 sorts
     * before a segment of 2: for example, 0_10_ comes before 0_2_ unless the segments are padded.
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
     * The control group mirrors the cost group, with its own price, tax price, rate, amounts and
     * tax, and none of them is recomputed when another changes.
     */
    public BigDecimal getThreeControlPrice() {
        return threeControlPrice;
    }

    public void setThreeControlPrice(BigDecimal threeControlPrice) {
        this.threeControlPrice = threeControlPrice;
    }

    public BigDecimal getThreeControlTaxPrice() {
        return threeControlTaxPrice;
    }

    public void setThreeControlTaxPrice(BigDecimal threeControlTaxPrice) {
        this.threeControlTaxPrice = threeControlTaxPrice;
    }

    public BigDecimal getThreeControlTaxRate() {
        return threeControlTaxRate;
    }

    public void setThreeControlTaxRate(BigDecimal threeControlTaxRate) {
        this.threeControlTaxRate = threeControlTaxRate;
    }

    public BigDecimal getThreeControlTaxMny() {
        return threeControlTaxMny;
    }

    public void setThreeControlTaxMny(BigDecimal threeControlTaxMny) {
        this.threeControlTaxMny = threeControlTaxMny;
    }

    public BigDecimal getThreeControlMny() {
        return threeControlMny;
    }

    public void setThreeControlMny(BigDecimal threeControlMny) {
        this.threeControlMny = threeControlMny;
    }

    public BigDecimal getThreeControlTax() {
        return threeControlTax;
    }

    public void setThreeControlTax(BigDecimal threeControlTax) {
        this.threeControlTax = threeControlTax;
    }

    /**
     * This value is stored, not computed from the control and cost prices, so it reflects whatever
     * the writer last set.
     */
    public BigDecimal getThreeDiffTaxPrice() {
        return threeDiffTaxPrice;
    }

    public void setThreeDiffTaxPrice(BigDecimal threeDiffTaxPrice) {
        this.threeDiffTaxPrice = threeDiffTaxPrice;
    }

    public BigDecimal getThreeDiffPrice() {
        return threeDiffPrice;
    }

    /**
     * Nothing here checks the sign, so a difference below zero is kept exactly as given.
     */
    public void setThreeDiffPrice(BigDecimal threeDiffPrice) {
        this.threeDiffPrice = threeDiffPrice;
    }
}
