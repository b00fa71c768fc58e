/*
 * Carries one detail row as plain mutable state: ids linking it to a header record, a source, a
 * catalogue category and entry; descriptive text; quantities; and parallel price, tax rate, amount
 * and difference figures for several versions. Nothing here computes, validates or cross-checks
 * values: each getter returns the field as last set, and each setter stores its argument, null
 * included. Totals, taxes and differences are stored rather than derived, so whoever fills an
 * instance must set related fields together or they will disagree. The sort, parentId and
 * treeIndex values are held only, and this class does no ordering or nesting with them.
 */
package com.lorlalio.business.control.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs. Instances are built empty and then filled through setters. Equality and hashing are
 * not defined here, so they come from BaseVO or Object.
 */
public class ControlDetailThreeVO extends BaseVO {


    /**
     * If instances are serialized, Java compares this value when reading them back. Keeping it at
     * 1L lets added fields load as null from older streams, but a changed field type can still
     * fail.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 拖动排序
     */
    private Integer sort;
    /**
     * Held as a String, not a Boolean, so callers must compare it by string equality and handle
     * null when it was never set.
     */
    private String isMatch;
    /**
     * BigDecimal keeps its scale, so 1.0 and 1.00 are unequal under equals but equal under
     * compareTo. Compare this and the other decimal fields with compareTo.
     */
    private BigDecimal threeUseDateMonth;
    /**
     * Stored on its own: nothing ties it to threeProjectNum or any amount field in this class.
     */
    private BigDecimal threeNewNum;
    /**
     * 最终版
     */
    private BigDecimal finalMny;
    /**
     * 分公司版
     */
    private BigDecimal branchMny;
    /**
     * 总承包版
     */
    private BigDecimal masterMny;
    //控制价主表id
    private Long controlId;
    //三算来源类型
    private Integer threeSourceType;
    //合同对应id
    private Long sourceId;
    //清单类别id
    private Long docCategoryId;
    /**
     * Stored beside docCategoryId but never looked up from it, so the id and name can disagree if
     * only one is set.
     */
    private String docCategoryName;
    //清单id
    private Long docId;
    //清单编码
    private String detailCode;
    //清单名称
    private String detailName;
    //工作内容
    private String workContent;
    //工程量计量规则
    private String detailMeasurementRules;
    //计量单位ID
    private Long unitId;
    //计量单位
    private String unit;
    //工程数量
    private BigDecimal threeProjectNum;
    //发生期综合单价
    private BigDecimal threeCostPrice;
    //发生期综合税率
    private BigDecimal threeCostTaxRate;
    //发生期综合合价
    private BigDecimal threeCostMny;
    //综含单价(含税)
    private BigDecimal threeCostTaxPrice;
    //含税合价
    private BigDecimal threeCostTaxMny;
    //税额
    private BigDecimal threeCostTax;
    //发生期变更类型
    private Integer threeChangeType;
    //发生期变更类型描述
    private String threeChangeTypeDesc;
    //发生期来源变更单id
    private Long targetId;
    /*备注*/
    private String threeMemo;
    // 父级id
    private Long parentId;
    // 树形索引
    private String treeIndex;
    /**
     * 清单内码
     */
    private String docInnerCode;
    /**
     * 定价方式
     */
    private String docPriceTypeName;

    //计划期综合单价
    private BigDecimal threeControlPrice;
    //计划期综合单价（含税）
    private BigDecimal threeControlTaxPrice;
    //计划期综合税率
    private BigDecimal threeControlTaxRate;
    //计划期综合含税合价
    private BigDecimal threeControlTaxMny;
    //计划期综合合价
    private BigDecimal threeControlMny;
    //计划期综合税额
    private BigDecimal threeControlTax;

    //三算差价(含税综合单价)
    private BigDecimal threeDiffTaxPrice;
    //三算差价(不含税综合单价)
    private BigDecimal threeDiffPrice;

    //最终版综合单价
    private BigDecimal finalPrice;
    //最终版综合税率
    private BigDecimal finalTaxRate;
    //最终版综含单价(含税)
    private BigDecimal finalTaxPrice;
    //最终版含税合价
    private BigDecimal finalTaxMny;
    //最终版三算差价（不含税）
    private BigDecimal finalDiffPrice;
    //最终版三算差价（含税）
    private BigDecimal finalDiffTaxPrice;
    //分公司版综合单价
    private BigDecimal branchPrice;
    //分公司版综合税率
    private BigDecimal branchTaxRate;
    //分公司版综含单价(含税)
    private BigDecimal branchTaxPrice;
    //分公司版含税合价
    private BigDecimal branchTaxMny;
    //分公司版三算差价（不含税）
    private BigDecimal branchDiffPrice;
    //分公司三算差价（含税）
    private BigDecimal branchDiffTaxPrice;

    //总承包版综合单价
    private BigDecimal masterPrice;
    //总承包版综合税率
    private BigDecimal masterTaxRate;
    //总承包版综含单价(含税)
    private BigDecimal masterTaxPrice;
    //总承包版含税合价
    private BigDecimal masterTaxMny;
    //总承包版三算差价（不含税）
    private BigDecimal masterDiffPrice;
    //总承包版三算差价（含税）
    private BigDecimal masterDiffTaxPrice;

    /**
     * Returns null when unset. Unboxing it into an int, or sorting rows by natural order on it,
     * throws NullPointerException for such rows.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Because the field is a String, bean tools read this accessor pair as a property named
     * isMatch, not match.
     */
    public String getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }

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
     * finalMny, branchMny and masterMny are three independent values. No total or difference
     * between them is computed here.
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
     * The ids are Long objects. Compare them with equals, not ==: two Long values of 1000 are
     * usually distinct objects, and only -128 to 127 are cached.
     */
    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    /**
     * Any Integer is accepted. The allowed codes are not checked here.
     */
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
     * Quantity and price are not multiplied here: setting 10 and a threeCostPrice of 5 leaves
     * threeCostMny as whatever was last set, or null, rather than 50.
     */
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

    /**
     * The untaxed amount, taxed amount and tax are separate fields. A setter on one never adjusts
     * the others, so callers must keep all three consistent themselves.
     */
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
     * The numeric type and its description are set independently. Changing one does not refresh
     * the other.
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

    /**
     * No check links this id to threeChangeType, so it may be set with or without a change type.
     */
    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getThreeMemo() {
        return threeMemo;
    }

    public void setThreeMemo(String threeMemo) {
        this.threeMemo = threeMemo;
    }

    /**
     * No check that parentId points to another row or that treeIndex agrees with it. A row with a
     * null parent is held like any other.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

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
     * The plan-period group mirrors the cost-period group field for field. Nothing converts
     * between the untaxed price, the taxed price and the rate.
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
     * Differences are stored, not calculated. With threeControlPrice 120 and threeCostPrice 100,
     * this still returns the value last set, or null, not 20 or -20.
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

    public void setThreeDiffPrice(BigDecimal threeDiffPrice) {
        this.threeDiffPrice = threeDiffPrice;
    }

    /**
     * The final, branch and master versions each have six fields: price, tax rate, taxed price,
     * taxed amount, and untaxed and taxed difference. Their untaxed amounts sit in the three
     * fields near the top.
     */
    public BigDecimal getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(BigDecimal finalPrice) {
        this.finalPrice = finalPrice;
    }

    /**
     * Nothing here fixes whether rates are held as fractions or percentages. Readers and writers
     * must agree, because the value passes through unchanged.
     */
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
     * The branch group mirrors the final group. Updating one version never copies values into
     * another.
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
     * The master group is the third parallel set. Any code that fills one version usually has a
     * matching step for each group, so a new field here needs all six-field groups kept aligned.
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

    /**
     * The setter stores the given reference. BigDecimal is immutable, so arithmetic a caller does
     * afterwards creates new objects and leaves this field unchanged.
     */
    public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }
}
