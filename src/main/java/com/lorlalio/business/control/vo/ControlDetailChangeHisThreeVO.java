/*
 * Holds one detail line of a control document's change history as a flat set of mutable
 * properties, each reached through a plain getter and setter pair. The fields fall into groups:
 * links to the control document, its source, document, category, target and parent; the bill
 * item's descriptive text; and several parallel price blocks. Those blocks are the three-estimate
 * cost, the control-document price, and the final, branch and master prices, each with tax rates,
 * tax-inclusive prices and amounts. No method computes, validates or cross-checks anything, so
 * each value is exactly what a caller last set, and any field never set reads as null. No call
 * order is required, and callers that fill prices and amounts must keep them consistent
 * themselves.
 */
package com.lorlalio.business.control.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * <p>
 * VO实体类
 * </p>
 *
 */
public class ControlDetailChangeHisThreeVO extends BaseVO {

    /**
     * Java serialization compares this value when reading a stored instance back, so changing it
     * makes data written with the old value fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 控制单id
     */
    private Long controlId;

    /**
     * 三算来源类型
     */
    private Integer threeSourceType;

    /**
     * 来源id
     */
    private Long sourceId;

    /**
     * 来源类别
     */
    private Long docCategoryId;
    /**
     * 来源类别
     */
    private String docCategoryName;
    /**
     * 来源单据id
     */
    private Long docId;

    /**
     * 清单编码
     */
    private String detailCode;

    /**
     * 清单名称
     */
    private String detailName;

    /**
     * 工作内容
     */
    private String workContent;

    /**
     * 测量规则
     */
    private String detailMeasurementRules;

    /**
     * 单位id
     */
    private Long unitId;

    /**
     * 单位
     */
    private String unit;

    /**
     * 三算工程量
     */
    private BigDecimal threeProjectNum;

    /**
     * 三算预算价
     */
    private BigDecimal threeCostPrice;

    /**
     * 三算预算税率
     */
    private BigDecimal threeCostTaxRate;

    /**
     * 三算预算金额
     */
    private BigDecimal threeCostMny;

    /**
     * 三算预算含税单价
     */
    private BigDecimal threeCostTaxPrice;

    /**
     * 三算预算含税金额
     */
    private BigDecimal threeCostTaxMny;

    /**
     * 三算预算税金
     */
    private BigDecimal threeCostTax;

    /**
     * 三算变更类型(1、甲供,2、甲计,3、甲控,4、仅预算(需要变更),5、仅三算(不需要变更),6、仅预算(不需要变更))
     */
    private Integer threeChangeType;

    /**
     * 三算变更类型描述
     */
    private String threeChangeTypeDesc;

    /**
     * 对应项目合同分包部分id
     */
    private Long targetId;

    /**
     * 备注
     */
    private String memo;

    /**
     * 父级
     */
    private Long parentId;

    /**
     * 层级
     */
    private String treeIndex;

    /**
     * 来源单据编码
     */
    private String docInnerCode;
    /**
     * 来源单据计价标准
     */
    private String docPriceTypeName;
    /**
     * 控制单预算价
     */
    private BigDecimal threeControlPrice;

    /**
     * 控制单含税预算价
     */
    private BigDecimal threeControlTaxPrice;

    /**
     * 控制单预算税率
     */
    private BigDecimal threeControlTaxRate;

    /**
     * 控制单预算含税金额
     */
    private BigDecimal threeControlTaxMny;

    /**
     * 控制单预算金额
     */
    private BigDecimal threeControlMny;

    /**
     * 控制单预算税金
     */
    private BigDecimal threeControlTax;

    /**
     * 较三算含税单价差额
     */
    private BigDecimal threeDiffTaxPrice;

    /**
     * 较三算不含税单价差额
     */
    private BigDecimal threeDiffPrice;
    /**
     * 最终价
     */
    private java.math.BigDecimal finalPrice;

    /**
     * 最终价税率
     */
    private java.math.BigDecimal finalTaxRate;

    /**
     * 最终含税单价
     */
    private java.math.BigDecimal finalTaxPrice;

    /**
     * 最终含税金额
     */
    private java.math.BigDecimal finalTaxMny;

    /*** 最终不含税单价*/
    private java.math.BigDecimal finalDiffPrice;

    /*** 最终含税单价*/
    private java.math.BigDecimal finalDiffTaxPrice;

    /**
     * Starts the branch block, which mirrors the final block field for field: price, tax rate,
     * tax-inclusive price, tax-inclusive amount and two diff prices. Its plain amount, branchMny,
     * is declared further down with finalMny and masterMny.
     */
    private java.math.BigDecimal branchPrice;

    /**
     * 分包价税率
     */
    private java.math.BigDecimal branchTaxRate;

    /**
     * 分包含税单价
     */
    private java.math.BigDecimal branchTaxPrice;

    /**
     * 分包含税金额
     */
    private java.math.BigDecimal branchTaxMny;

    /*** 分包不含税单价*/
    private java.math.BigDecimal branchDiffPrice;

    /*** 分包含税单价*/
    private java.math.BigDecimal branchDiffTaxPrice;

    /**
     * Starts the master block, shaped like the final and branch blocks; its plain amount is
     * masterMny below.
     */
    private java.math.BigDecimal masterPrice;

    /**
     * 总包价税率
     */
    private java.math.BigDecimal masterTaxRate;

    /**
     * 总包含税单价
     */
    private java.math.BigDecimal masterTaxPrice;

    /**
     * 总包含税金额
     */
    private java.math.BigDecimal masterTaxMny;

    /*** 总包不含税单价*/
    private java.math.BigDecimal masterDiffPrice;

    /*** 总包含税单价*/
    private java.math.BigDecimal masterDiffTaxPrice;

    /*** 最终金额*/
    private java.math.BigDecimal finalMny;

    /**
     * Kept apart from branchTaxMny, and no code here derives either one from the other or from
     * branchPrice.
     */
    private java.math.BigDecimal branchMny;

    /**
     * Independent of masterTaxMny and masterPrice; whatever a caller sets is stored unchanged.
     */
    private java.math.BigDecimal masterMny;
    /**
     * 使用天数
     */
    private BigDecimal threeUseDateMonth;
    /**
     * 按质量状态应消耗材料情况
     */
    private BigDecimal threeNewNum;
    /**
     * 排序
     */
    private Integer sort;

    /**
     * May return null, since the field has no initial value. Sorting by this with auto-unboxing to
     * int throws NullPointerException on such rows.
     */
    public Integer getSort() {
        return sort;
    }

    /**
     * Duplicate or negative values are accepted; nothing here enforces unique ordering between
     * lines.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * The value is a BigDecimal, so fractional values are kept as given.
     */
    public BigDecimal getThreeUseDateMonth() {
        return threeUseDateMonth;
    }

    public void setThreeUseDateMonth(BigDecimal threeUseDateMonth) {
        this.threeUseDateMonth = threeUseDateMonth;
    }

    public BigDecimal getThreeNewNum() {
        return threeNewNum;
    }

    public void setThreeNewNum(BigDecimal threeNewNum) {
        this.threeNewNum = threeNewNum;
    }

    /**
     * Returns the stored reference itself. Because BigDecimal is immutable, callers cannot alter
     * this object's state through it.
     */
    public java.math.BigDecimal getFinalPrice() {
        return finalPrice;
    }

    /**
     * Does not touch finalTaxPrice, finalTaxMny or finalMny, so changing the price leaves those
     * amounts as previously set.
     */
    public void setFinalPrice(java.math.BigDecimal finalPrice) {
        this.finalPrice = finalPrice;
    }

    public java.math.BigDecimal getFinalTaxRate() {
        return finalTaxRate;
    }

    /**
     * The scale of a rate, whole percent or fraction, is not fixed here; readers must use the same
     * convention as the code that filled it.
     */
    public void setFinalTaxRate(java.math.BigDecimal finalTaxRate) {
        this.finalTaxRate = finalTaxRate;
    }

    public java.math.BigDecimal getFinalTaxPrice() {
        return finalTaxPrice;
    }

    public void setFinalTaxPrice(java.math.BigDecimal finalTaxPrice) {
        this.finalTaxPrice = finalTaxPrice;
    }

    public java.math.BigDecimal getFinalTaxMny() {
        return finalTaxMny;
    }

    public void setFinalTaxMny(java.math.BigDecimal finalTaxMny) {
        this.finalTaxMny = finalTaxMny;
    }

    public java.math.BigDecimal getFinalDiffPrice() {
        return finalDiffPrice;
    }

    /**
     * No arithmetic links this field to finalPrice; the caller supplies both.
     */
    public void setFinalDiffPrice(java.math.BigDecimal finalDiffPrice) {
        this.finalDiffPrice = finalDiffPrice;
    }

    public java.math.BigDecimal getFinalDiffTaxPrice() {
        return finalDiffTaxPrice;
    }

    /**
     * Its Javadoc matches that of finalTaxPrice, yet the two are separate fields and neither is
     * copied into the other.
     */
    public void setFinalDiffTaxPrice(java.math.BigDecimal finalDiffTaxPrice) {
        this.finalDiffTaxPrice = finalDiffTaxPrice;
    }

    public java.math.BigDecimal getBranchPrice() {
        return branchPrice;
    }

    public void setBranchPrice(java.math.BigDecimal branchPrice) {
        this.branchPrice = branchPrice;
    }

    public java.math.BigDecimal getBranchTaxRate() {
        return branchTaxRate;
    }

    /**
     * Stored as given; branchTaxPrice and branchTaxMny are not recalculated from it.
     */
    public void setBranchTaxRate(java.math.BigDecimal branchTaxRate) {
        this.branchTaxRate = branchTaxRate;
    }

    public java.math.BigDecimal getBranchTaxPrice() {
        return branchTaxPrice;
    }

    public void setBranchTaxPrice(java.math.BigDecimal branchTaxPrice) {
        this.branchTaxPrice = branchTaxPrice;
    }

    public java.math.BigDecimal getBranchTaxMny() {
        return branchTaxMny;
    }

    /**
     * Any value, including null or one inconsistent with branchTaxPrice times a quantity, is
     * accepted.
     */
    public void setBranchTaxMny(java.math.BigDecimal branchTaxMny) {
        this.branchTaxMny = branchTaxMny;
    }

    public java.math.BigDecimal getBranchDiffPrice() {
        return branchDiffPrice;
    }

    public void setBranchDiffPrice(java.math.BigDecimal branchDiffPrice) {
        this.branchDiffPrice = branchDiffPrice;
    }

    public java.math.BigDecimal getBranchDiffTaxPrice() {
        return branchDiffTaxPrice;
    }

    /**
     * Distinct from branchTaxPrice even though both Javadocs name a tax-inclusive unit price.
     */
    public void setBranchDiffTaxPrice(java.math.BigDecimal branchDiffTaxPrice) {
        this.branchDiffTaxPrice = branchDiffTaxPrice;
    }

    public java.math.BigDecimal getMasterPrice() {
        return masterPrice;
    }

    public void setMasterPrice(java.math.BigDecimal masterPrice) {
        this.masterPrice = masterPrice;
    }

    public java.math.BigDecimal getMasterTaxRate() {
        return masterTaxRate;
    }

    /**
     * Stored as given; the master tax-inclusive price and amount keep whatever they held before.
     */
    public void setMasterTaxRate(java.math.BigDecimal masterTaxRate) {
        this.masterTaxRate = masterTaxRate;
    }

    public java.math.BigDecimal getMasterTaxPrice() {
        return masterTaxPrice;
    }

    public void setMasterTaxPrice(java.math.BigDecimal masterTaxPrice) {
        this.masterTaxPrice = masterTaxPrice;
    }

    public java.math.BigDecimal getMasterTaxMny() {
        return masterTaxMny;
    }

    public void setMasterTaxMny(java.math.BigDecimal masterTaxMny) {
        this.masterTaxMny = masterTaxMny;
    }

    public java.math.BigDecimal getMasterDiffPrice() {
        return masterDiffPrice;
    }

    public void setMasterDiffPrice(java.math.BigDecimal masterDiffPrice) {
        this.masterDiffPrice = masterDiffPrice;
    }

    public java.math.BigDecimal getMasterDiffTaxPrice() {
        return masterDiffTaxPrice;
    }

    /**
     * Distinct from masterTaxPrice; nothing synchronizes the two.
     */
    public void setMasterDiffTaxPrice(java.math.BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }

    public java.math.BigDecimal getFinalMny() {
        return finalMny;
    }

    /**
     * Stores the amount without deriving it from finalPrice and any quantity field.
     */
    public void setFinalMny(java.math.BigDecimal finalMny) {
        this.finalMny = finalMny;
    }

    public java.math.BigDecimal getBranchMny() {
        return branchMny;
    }

    public void setBranchMny(java.math.BigDecimal branchMny) {
        this.branchMny = branchMny;
    }

    public java.math.BigDecimal getMasterMny() {
        return masterMny;
    }

    public void setMasterMny(java.math.BigDecimal masterMny) {
        this.masterMny = masterMny;
    }

    public Long getControlId() {
        return controlId;
    }

    /**
     * No check that the id exists; zero, negative or null ids are stored unchanged.
     */
    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    public Integer getThreeSourceType() {
        return threeSourceType;
    }

    /**
     * Any Integer is accepted; nothing here restricts the source type to a known set.
     */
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

    /**
     * The category id and docCategoryName are separate fields, so setting one leaves the other
     * stale until it is set too.
     */
    public void setDocCategoryId(Long docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public String getDocCategoryName() {
        return docCategoryName;
    }

    /**
     * Not looked up from docCategoryId; the caller must supply a name matching the id.
     */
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

    /**
     * Setting unitId does not refresh the unit text, and the reverse holds for setUnit.
     */
    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getThreeProjectNum() {
        return threeProjectNum;
    }

    /**
     * No amounts follow from the quantity. For example, setting quantity 10 and threeCostPrice 5
     * leaves threeCostMny at its prior value, such as null, rather than 50.
     */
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

    /**
     * Does not recompute threeCostTaxPrice, threeCostTaxMny or threeCostTax.
     */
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

    /**
     * The tax amount is stored independently, so it need not equal threeCostTaxMny minus
     * threeCostMny unless the caller makes it so.
     */
    public void setThreeCostTax(BigDecimal threeCostTax) {
        this.threeCostTax = threeCostTax;
    }

    public Integer getThreeChangeType() {
        return threeChangeType;
    }

    /**
     * The Javadoc lists codes 1 to 6, but any Integer, including null or values outside that list,
     * is stored unchanged.
     */
    public void setThreeChangeType(Integer threeChangeType) {
        this.threeChangeType = threeChangeType;
    }

    public String getThreeChangeTypeDesc() {
        return threeChangeTypeDesc;
    }

    /**
     * Not derived from threeChangeType; the caller must set text that matches the code.
     */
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

    /**
     * Stored without checking that the parent exists or that it agrees with treeIndex.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getTreeIndex() {
        return treeIndex;
    }

    /**
     * Kept as free text; its format and consistency with parentId are up to the caller.
     */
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

    public BigDecimal getThreeControlPrice() {
        return threeControlPrice;
    }

    /**
     * Independent of the three-estimate cost price; the difference fields are not updated when
     * this changes.
     */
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

    /**
     * No relation to threeCostTaxRate is enforced; the two rates may differ.
     */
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

    /**
     * Not computed from threeControlPrice and a quantity; the caller supplies it.
     */
    public void setThreeControlMny(BigDecimal threeControlMny) {
        this.threeControlMny = threeControlMny;
    }

    public BigDecimal getThreeControlTax() {
        return threeControlTax;
    }

    public void setThreeControlTax(BigDecimal threeControlTax) {
        this.threeControlTax = threeControlTax;
    }

    public BigDecimal getThreeDiffTaxPrice() {
        return threeDiffTaxPrice;
    }

    /**
     * Any difference stored here stays as set, even if threeControlTaxPrice or threeCostTaxPrice
     * later changes.
     */
    public void setThreeDiffTaxPrice(BigDecimal threeDiffTaxPrice) {
        this.threeDiffTaxPrice = threeDiffTaxPrice;
    }

    public BigDecimal getThreeDiffPrice() {
        return threeDiffPrice;
    }

    /**
     * Like the tax-inclusive difference, this is a stored value, not one computed from the prices
     * held by this object.
     */
    public void setThreeDiffPrice(BigDecimal threeDiffPrice) {
        this.threeDiffPrice = threeDiffPrice;
    }
}
