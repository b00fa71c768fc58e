/*
 * Carries one detail row of a target cost control record, with links to other rows (controlId,
 * sourceId, docId, parentId, targetId), descriptive text, and parallel price groups for cost,
 * control, final, branch and master, each holding unit prices, tax rates, totals or differences.
 * Every field is private, starts as null, and is reached only through its getter and setter pair,
 * which store or return the value unchanged. No method here computes, rounds, validates or
 * cross-checks anything. Keeping totals, tax amounts and differences consistent with quantities
 * and unit prices is therefore up to whoever fills the object, and any arithmetic on these fields
 * must handle null first.
 */
package com.lorlalio.business.control.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 目标成本控制详情VO
 */
public class ControlDetailVO extends BaseVO {
    /**
     * Fixed version id that Java serialization compares when reading a stored instance, if the
     * type is serializable; changing it makes earlier serialized copies fail to deserialize, while
     * leaving it unchanged lets added or removed fields load with defaults.
     */
    private static final long serialVersionUID = 1L;

    /**主表Id*/
    private Long controlId;
    /**来源类型*/
    private Integer sourceType;
    /**来源ID*/
    private Long sourceId;
    /**资源库单元*/
    private Long docCategoryId;
    /**
     * Held apart from docCategoryId and set through its own setter, so nothing here keeps the name
     * in step with the id; a caller that changes one must change the other.
     */
    private String docCategoryName;
    /**清单资源库Id*/
    private Long docId;
    /**清单编码*/
    private String detailCode;
    /**清单名称*/
    private String detailName;
    /**项目特征描述*/
    private String workContent;
    /**计量规则*/
    private String detailMeasurementRules;
    /**清单单位*/
    private Long unitId;
    /**清单单位*/
    private String unit;
    /**量*/
    private BigDecimal projectNum;
    /**不含税成本单价*/
    private BigDecimal costPrice;
    /**综合税率*/
    private BigDecimal costTaxRate;
    /**不含税成本合价*/
    private BigDecimal costMny;
    /**含税成本单价*/
    private BigDecimal costTaxPrice;
    /**含税成本合价*/
    private BigDecimal costTaxMny;
    /**成本税金*/
    private BigDecimal costTax;
    /**变更方式（略价）*/
    private Integer changeType;
    /**变更方式（略价）描述*/
    private String changeTypeDesc;
    /**目标子目*/
    private Long targetId;
    /**说明*/
    private String memo;
    /**上级清单*/
    private Long parentId;
    /**树形路径*/
    private String treeIndex;
    /**层级编码*/
    private String docInnerCode;
    /**工料机类型*/
    private String docPriceTypeName;
    /**不含税控制单价*/
    private BigDecimal controlPrice;
    /**含税控制单价*/
    private BigDecimal controlTaxPrice;
    /**控制税率*/
    private BigDecimal controlTaxRate;
    /**含税合价*/
    private BigDecimal controlTaxMny;
    /**不含税合价*/
    private BigDecimal controlMny;
    /**控制成本税金*/
    private BigDecimal controlTax;
    /**控制与责本含税差价*/
    private BigDecimal diffTaxPrice;
    /**控制与责本总差价*/
    private BigDecimal diffPrice;
    // 最终定案 字段
    /**最终定案不含税单价*/
    private BigDecimal finalPrice;
    /**最终定案税率*/
    private BigDecimal finalTaxRate;
    /**最终定案含税单价*/
    private BigDecimal finalTaxPrice;
    /**最终定案含税合价*/
    private BigDecimal finalTaxMny;
    /**最终定案差价*/
    private BigDecimal finalDiffPrice;
    /**最终定案含税差价*/
    private BigDecimal finalDiffTaxPrice;
    // 分公司 字段
    /**分公司不含税单价*/
    private BigDecimal branchPrice;
    /**分公司税率*/
    private BigDecimal branchTaxRate;
    /**分公司含税单价*/
    private BigDecimal branchTaxPrice;
    /**分公司含税合价*/
    private BigDecimal branchTaxMny;
    /**分公司与目标总差价*/
    private BigDecimal branchDiffPrice;
    /**分公司与目标含税差价*/
    private BigDecimal branchDiffTaxPrice;
    // 公司 字段
    /**公司不含税单价*/
    private BigDecimal masterPrice;
    /**公司税率*/
    private BigDecimal masterTaxRate;
    /**公司含税单价*/
    private BigDecimal masterTaxPrice;
    /**公司含税合价*/
    private BigDecimal masterTaxMny;
    /**公司与目标总差价*/
    private BigDecimal masterDiffPrice;
    /**公司与目标含税差价*/
    private BigDecimal masterDiffTaxPrice;
    /**最终定案不含税合价*/
    private BigDecimal finalMny;
    /**分公司不含税合价*/
    private BigDecimal branchMny;
    /**公司不含税合价*/
    private BigDecimal masterMny;
    /**工期月度*/
    private BigDecimal useDateMonth;
    /**最终定案增亏*/
    private BigDecimal newNum;
    /**是否具备分公司单价*/
    private String isMatch;
    /**最终定案排序*/
    private Integer sort;

    /**
     * Returns the boxed Integer, so a row whose sort was never set yields null, and unboxing it to
     * int, for example inside a comparator, throws NullPointerException.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * The flag is kept as a String rather than a boolean, and no value is checked, so any text or
     * null is stored as given; readers must agree on the exact strings they compare against.
     */
    public String getIsMatch() {
        return isMatch;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }

    /**
     * No range or sign check is made, so zero or negative month counts pass straight through to
     * whatever multiplies by this value.
     */
    public BigDecimal getUseDateMonth() {
        return useDateMonth;
    }

    public void setUseDateMonth(BigDecimal useDateMonth) {
        this.useDateMonth = useDateMonth;
    }

    /**
     * Stored as given, with no link to finalMny or projectNum, so setting those fields never
     * updates this one.
     */
    public BigDecimal getNewNum() {
        return newNum;
    }

    public void setNewNum(BigDecimal newNum) {
        this.newNum = newNum;
    }

    /**
     * Not derived from finalPrice and projectNum; with projectNum 10 and finalPrice 2.50 this
     * still returns whatever was last set, or null, rather than 25.00.
     */
    public BigDecimal getFinalMny() {
        return finalMny;
    }

    public void setFinalMny(BigDecimal finalMny) {
        this.finalMny = finalMny;
    }

    /**
     * Like finalMny, set independently of branchPrice and projectNum, so a changed branch unit
     * price leaves this total stale until it is set again.
     */
    public BigDecimal getBranchMny() {
        return branchMny;
    }

    public void setBranchMny(BigDecimal branchMny) {
        this.branchMny = branchMny;
    }

    /**
     * Set independently of masterPrice and projectNum, so a changed company unit price leaves this
     * total stale until it is set again.
     */
    public BigDecimal getMasterMny() {
        return masterMny;
    }

    public void setMasterMny(BigDecimal masterMny) {
        this.masterMny = masterMny;
    }

    /**
     * Boxed Long so that an unsaved or unlinked row can carry null instead of a zero id that might
     * be mistaken for a real key.
     */
    public Long getControlId() {
        return this.controlId;
    }
    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    /**
     * No check against a fixed set of codes is made, so an unknown sourceType is stored and
     * returned as is.
     */
    public Integer getSourceType() {
        return this.sourceType;
    }
    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return this.sourceId;
    }
    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Id and name (docCategoryName) are separate fields with separate setters; setting this does
     * not clear or refresh the name.
     */
    public Long getDocCategoryId() {
        return this.docCategoryId;
    }

    public void setDocCategoryId(Long docCategoryId) {
        this.docCategoryId = docCategoryId;
    }

    public String getDocCategoryName() {
        return this.docCategoryName;
    }

    public void setDocCategoryName(String docCategoryName) {
        this.docCategoryName = docCategoryName;
    }

    public Long getDocId() {
        return this.docId;
    }
    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getDetailCode() {
        return this.detailCode;
    }
    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getDetailName() {
        return this.detailName;
    }
    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getWorkContent() {
        return this.workContent;
    }
    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getDetailMeasurementRules() {
        return this.detailMeasurementRules;
    }
    public void setDetailMeasurementRules(String detailMeasurementRules) {
        this.detailMeasurementRules = detailMeasurementRules;
    }

    /**
     * unitId and the unit text are independent, so setting one leaves the other as it was.
     */
    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnit() {
        return this.unit;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Quantity read by callers to work out totals; nothing here rejects null, zero or negative
     * amounts.
     */
    public BigDecimal getProjectNum() {
        return this.projectNum;
    }
    public void setProjectNum(BigDecimal projectNum) {
        this.projectNum = projectNum;
    }

    public BigDecimal getCostPrice() {
        return this.costPrice;
    }
    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getCostTaxRate() {
        return this.costTaxRate;
    }
    public void setCostTaxRate(BigDecimal costTaxRate) {
        this.costTaxRate = costTaxRate;
    }

    /**
     * Not recomputed from projectNum and costPrice, so with 10 and 2.50 the stored value may still
     * be null or old.
     */
    public BigDecimal getCostMny() {
        return this.costMny;
    }
    public void setCostMny(BigDecimal costMny) {
        this.costMny = costMny;
    }

    public BigDecimal getCostTaxPrice() {
        return this.costTaxPrice;
    }
    public void setCostTaxPrice(BigDecimal costTaxPrice) {
        this.costTaxPrice = costTaxPrice;
    }

    public BigDecimal getCostTaxMny() {
        return this.costTaxMny;
    }
    public void setCostTaxMny(BigDecimal costTaxMny) {
        this.costTaxMny = costTaxMny;
    }

    /**
     * Stored tax is independent of costMny and costTaxMny; no check here makes it equal their
     * difference.
     */
    public BigDecimal getCostTax() {
        return this.costTax;
    }
    public void setCostTax(BigDecimal costTax) {
        this.costTax = costTax;
    }

    /**
     * The numeric code and changeTypeDesc are set separately, so the description can disagree with
     * the code unless both are written together.
     */
    public Integer getChangeType() {
        return this.changeType;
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
        return this.targetId;
    }
    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getMemo() {
        return this.memo;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Only the raw parent id is stored; nothing here checks that it points to an existing row,
     * that it is not the row itself, or that treeIndex and docInnerCode agree with it.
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
     * Control prices use BigDecimal, whose equals also compares scale, so 2.5 and 2.50 are
     * unequal; compareTo gives the numeric comparison.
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
     * Stored difference is not recomputed when controlTaxPrice or costTaxPrice change through
     * their setters, so updating either leaves this value stale until it is set again.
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

    /**
     * Final-decision fields form one group with finalMny and the two final differences; each
     * setter touches only its own field, so a caller must set the whole group to keep it
     * consistent.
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

    /**
     * No sign rule is enforced, so whether a positive difference means above or below target
     * depends entirely on the code that sets it.
     */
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
     * Branch fields mirror the final group; none is filled from another, and the isMatch flag is
     * not tied to whether branchPrice is null.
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

    /**
     * Like the other differences, kept as given and not refreshed when branch or target prices
     * change.
     */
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
     * Company fields mirror the branch group, with masterMny as their untaxed total, and each is
     * set independently.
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

    /**
     * Stored independently of masterPrice and the target values, so it can go stale when either
     * side changes.
     */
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
     * Stores the given reference directly; because BigDecimal is immutable, sharing it with the
     * caller cannot change this field afterwards.
     */
    public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }
}
