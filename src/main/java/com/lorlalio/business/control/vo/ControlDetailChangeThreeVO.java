/*
 * Holds one line item of a change record as a plain data carrier. It has identifiers that tie the
 * item to an archive, a source document, a category and a tree position, plus descriptive text. It
 * also has several parallel groups of BigDecimal unit prices, tax rates, tax-inclusive amounts and
 * price differences. Every field is private and reached only through a matching getter and setter
 * that store or return the reference unchanged, with no validation, rounding or derivation.
 * Nothing is computed from another field inside the class, so any relation between a price, its
 * rate and its tax-inclusive amount holds only if the code that fills the object keeps it. Every
 * field starts as null, and no order of calls is required.
 */
package com.lorlalio.business.control.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Extends BaseVO, so any shared fields or behaviour that parent supplies come with each instance;
 * this class adds only its own fields and accessors.
 */
public class ControlDetailChangeThreeVO extends BaseVO {
    /**
     * Fixed stream version used by Java serialization if instances are serialized; changing it
     * would stop copies written under the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 管控归档id
     */
    private Long controlId;

    /**
     * 三算来源单据类型
     */
    private Integer threeSourceType;

    /**
     * 来源单据id
     */
    private Long sourceId;

    /**
     * 分类id
     */
    private Long docCategoryId;

    /**
     * Display name kept beside docCategoryId; the class neither looks it up nor checks that it
     * matches the id, so a caller changing one must set the other too.
     */
    private String docCategoryName;

    /**
     * 三算测算单id
     */
    private Long docId;
    /**
     * 分部分项工程编码
     */
    private String detailCode;

    /**
     * 分部分项工程名称
     */
    private String detailName;

    /**
     * 工作内容
     */
    private String workContent;

    /**
     * 计量规则
     */
    private String detailMeasurementRules;

    /**
     * 计量单位id
     */
    private Long unitId;

    /**
     * 计量单位
     */
    private String unit;

    //予造数量
    private BigDecimal threeProjectNum;

    /**
     * 责任成本-单价
     */
    private BigDecimal threeCostPrice;

    /**
     * 责任成本-税率
     */
    private BigDecimal threeCostTaxRate;

    /**
     * 责任成本-合价（不含税）
     */
    private BigDecimal threeCostMny;

    /**
     * 责任成本-含税单价
     */
    private BigDecimal threeCostTaxPrice;

    /**
     * 责任成本-含税合价（合计）
     */
    private BigDecimal threeCostTaxMny;

    /**
     * 责任成本-税金
     */
    private BigDecimal threeCostTax;

    /**
     * 变更类型
     */
    private Integer threeChangeType;
    /**
     * Text form of threeChangeType, stored separately; updating the code does not update this
     * description, so both setters must be called to keep them consistent.
     */
    private String threeChangeTypeDesc;
    /**
     * Boxed Long like the other identifiers here, so an unset target reads as null rather than
     * zero.
     */
    private Long targetId;

    /**
     * 三算备注
     */
    private String  threeMemo;

    /**
     * Parent identifier that lets items be arranged as a tree; the class enforces no rule about
     * roots or cycles, so tree shape is up to whoever fills it.
     */
    private Long parentId;

    /**
     * Tree position held as a String, so any sorting on it is textual (for example "10" sorts
     * before "9") unless the consumer parses it.
     */
    private String treeIndex;

    //预算定额编码
    private String docInnerCode;

    //类别
    private String docPriceTypeName;

    /**预算书阶段实体属性**/
    //成本单价
    private BigDecimal threeControlPrice;

    //含税单价
    private BigDecimal threeControlTaxPrice;

    //税率
    private BigDecimal threeControlTaxRate;

    //含税金额
    private BigDecimal threeControlTaxMny;

    //不含税合价
    private BigDecimal threeControlMny;

    //合价（税）
    private BigDecimal threeControlTax;

    //含税价差
    private BigDecimal threeDiffTaxPrice;

    //不含税价差
    private BigDecimal threeDiffPrice;

    /**责任成本实体属性*/
    //不含税单价
    private BigDecimal threeOriginalControlPrice;

    //含税单价
    private BigDecimal threeOriginalControlTaxPrice;

    //税率
    private BigDecimal threeOriginalControlTaxRate;

    //含税金额
    private BigDecimal threeOriginalControlTaxMny;

    //不含税单价
    private BigDecimal finalPrice;

    //税率
    private BigDecimal finalTaxRate;

    //含税单价
    private BigDecimal finalTaxPrice;

    //含税金额
    private BigDecimal finalTaxMny;

    //不含税价差
    private BigDecimal finalDiffPrice;

    //含税价差
    private BigDecimal finalDiffTaxPrice;

    /**分包经济成本实体属性*/
    //不含税单价
    private BigDecimal branchPrice;

    //税率
    private BigDecimal branchTaxRate;

    //含税单价
    private BigDecimal branchTaxPrice;

    //含税金额
    private BigDecimal branchTaxMny;

    //不含税价差
    private BigDecimal branchDiffPrice;

    //含税价差
    private BigDecimal branchDiffTaxPrice;

    /**总包经济成本实体属性*/

    //不含税单价
    private  BigDecimal masterPrice;

    //税率
    private BigDecimal masterTaxRate;

    //含税单价
    private BigDecimal masterTaxPrice;

    //含税金额
    private BigDecimal masterTaxMny;

    //不含税价差
    private BigDecimal masterDiffPrice;

    //含税价差
    private BigDecimal masterDiffTaxPrice;

    /**合计实体属性****/
    //预算成本合价
    private BigDecimal finalMny;

    //分包成本合价
    private BigDecimal branchMny;

    //总包成本合价
    private BigDecimal masterMny;

    //使用期月
    private BigDecimal threeUseDateMonth;

    //新增数量
    private BigDecimal threeNewNum;

    /**
     * These accessors sit above the sort field they use; Java resolves fields at class level, so
     * the order has no effect on behaviour.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Boxed Integer that stays null until set, so callers that unbox or compare it for ordering
     * must handle the null case.
     */
    private Integer sort;

    /**
     * Stored as BigDecimal rather than an integer type, so a fractional month count is kept
     * exactly as given, with no rounding here.
     */
    public BigDecimal getThreeUseDateMonth() {
        return threeUseDateMonth;
    }

    public void setThreeUseDateMonth(BigDecimal threeUseDateMonth) {
        this.threeUseDateMonth = threeUseDateMonth;
    }

    /**
     * Returned exactly as set; the class does not combine this quantity with threeProjectNum or
     * any other count.
     */
    public BigDecimal getThreeNewNum() {
        return threeNewNum;
    }

    public void setThreeNewNum(BigDecimal threeNewNum) {
        this.threeNewNum = threeNewNum;
    }

    /**
     * The three totals finalMny, branchMny and masterMny are independent fields; none is computed
     * here from a unit price and a quantity, so each must be set explicitly or it stays null.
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
     * Identifier accessors hand back the stored Long as is; a missing id is null, and unboxing it
     * to a primitive would throw NullPointerException.
     */
    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    /**
     * The Integer code is stored without checking it against any allowed set, so an unknown value
     * passes through unchanged.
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
     * Quantity kept as BigDecimal so decimal amounts are exact; no scale is imposed, so 2 and 2.00
     * can both appear and differ under equals.
     */
    public BigDecimal getThreeProjectNum() {
        return threeProjectNum;
    }

    public void setThreeProjectNum(BigDecimal threeProjectNum) {
        this.threeProjectNum = threeProjectNum;
    }

    /**
     * The six threeCost fields (price, rate, net total, tax-inclusive price, tax-inclusive total,
     * tax) are separate; changing threeCostPrice from 100 to 120 leaves threeCostTaxPrice and
     * threeCostTaxMny exactly as they were.
     */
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
     * Change-type code accessors; the class ties this code neither to threeChangeTypeDesc nor to
     * which price group is filled.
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

    /**
     * Free-text remark, stored without trimming or length checks.
     */
    public String getThreeMemo() {
        return threeMemo;
    }

    public void setThreeMemo(String threeMemo) {
        this.threeMemo = threeMemo;
    }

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

    /**
     * Code and type-name strings are copied through unchanged; empty and null are kept distinct.
     */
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
     * The threeControl group carries both net and tax-inclusive unit prices and totals plus a tax
     * amount; like the threeCost group, none is derived from another when set.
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
     * Difference fields hold whatever the filler computed; the class performs no subtraction, so
     * the sign and the base of each difference depend on the caller.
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
     * The threeOriginalControl group has only four fields (net price, tax-inclusive price, rate,
     * tax-inclusive total) and, unlike the final, branch and master groups, no difference fields.
     */
    public BigDecimal getThreeOriginalControlPrice() {
        return threeOriginalControlPrice;
    }

    public void setThreeOriginalControlPrice(BigDecimal threeOriginalControlPrice) {
        this.threeOriginalControlPrice = threeOriginalControlPrice;
    }

    public BigDecimal getThreeOriginalControlTaxPrice() {
        return threeOriginalControlTaxPrice;
    }

    public void setThreeOriginalControlTaxPrice(BigDecimal threeOriginalControlTaxPrice) {
        this.threeOriginalControlTaxPrice = threeOriginalControlTaxPrice;
    }

    public BigDecimal getThreeOriginalControlTaxRate() {
        return threeOriginalControlTaxRate;
    }

    public void setThreeOriginalControlTaxRate(BigDecimal threeOriginalControlTaxRate) {
        this.threeOriginalControlTaxRate = threeOriginalControlTaxRate;
    }

    public BigDecimal getThreeOriginalControlTaxMny() {
        return threeOriginalControlTaxMny;
    }

    public void setThreeOriginalControlTaxMny(BigDecimal threeOriginalControlTaxMny) {
        this.threeOriginalControlTaxMny = threeOriginalControlTaxMny;
    }

    /**
     * The final group keeps net and tax-inclusive unit prices, rate, tax-inclusive total and two
     * differences; its net total lives separately in finalMny.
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
     * The branch group mirrors the final group field for field, with its net total held separately
     * in branchMny.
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
     * The master group follows the same six-field pattern, with its net total held separately in
     * masterMny.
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
     * As with every setter here, the argument reference is stored directly; since BigDecimal
     * arithmetic returns new objects, later calculations by the caller do not alter the stored
     * value.
     */
    public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }
}
