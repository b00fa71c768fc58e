/*
 * Holds one row of table ejc_prosub_control_detail_change_four as a MyBatis-Plus entity, with each
 * private field bound to a column by its @TableField value. The class has no logic beyond plain
 * getters and setters, so every value a caller reads back is exactly what was last set or loaded.
 * Most fields are BigDecimal price, rate and amount columns in parallel groups: four cost, four
 * control, four original control, final, branch and master. No accessor recomputes one column from
 * another, so callers must fill each related column themselves. All instance fields are reference
 * types and start as null.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name here decides which table every MyBatis-Plus query for this entity targets. Each
 * field below names its column explicitly, so renaming a Java field leaves its column unchanged,
 * while editing an annotation string remaps it.
 */
@TableName("ejc_prosub_control_detail_change_four")
public class ControlDetailChangeFourEntity extends BaseEntity {
    /**
     * Java serialization compares this value on read. Changing it makes instances serialized under
     * the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 责任目标成本ID
     */
    @TableField("control_id")
    private java.lang.Long controlId;
    /**
     * 四算单据类型
     */
    @TableField("four_source_type")
    private java.lang.Integer fourSourceType;
    /**
     * 四算单据ID
     */
    @TableField("source_id")
    private Long sourceId;
    /**
     * 预算文档分类ID
     */
    @TableField("doc_category_id")
    private Long docCategoryId;
    /**
     * 预算文档分类
     */
    @TableField("doc_category_name")
    private String docCategoryName;
    /**
     * 预算文档ID
     */
    @TableField("doc_id")
    private Long docId;
    /**
     * 清单编码
     */
    @TableField("detail_code")
    private String detailCode;
    /**
     * 清单名称
     */
    @TableField("detail_name")
    private String detailName;
    /**
     * 工作内容
     */
    @TableField("work_content")
    private String workContent;
    /**
     * 详细计算规则
     */
    @TableField("detail_measurement_rules")
    private String detailMeasurementRules;
    /**
     * 计量单位ID
     */
    @TableField("unit_id")
    private Long unitId;
    /**
     * 计量单位名称
     */
    @TableField("unit")
    private String unit;
    /**
     * 工程量
     */
    @TableField("four_project_num")
    private java.math.BigDecimal fourProjectNum;

    /**
     * 概算价(除税)
     */
    @TableField("four_cost_price")
    private java.math.BigDecimal fourCostPrice;
    /**
     * 概算税率
     */
    @TableField("four_cost_tax_rate")
    private java.math.BigDecimal fourCostTaxRate;
    /**
     * 概算金额(除税)
     */
    @TableField("four_cost_mny")
    private java.math.BigDecimal fourCostMny;
    /**
     * 概算单价(含税)
     */
    @TableField("four_cost_tax_price")
    private java.math.BigDecimal fourCostTaxPrice;
    /**
     * 概算金额(含税)
     */
    @TableField("four_cost_tax_mny")
    private java.math.BigDecimal fourCostTaxMny;
    /**
     * 其中增值税额
     */
    @TableField("four_cost_tax")
    private java.math.BigDecimal fourCostTax;
    /**
     * 变更类型
     */
    @TableField("four_change_type")
    private java.lang.Integer fourChangeType;
    /**
     * 变更类型描述
     */
    @TableField("four_change_type_desc")
    private java.lang.String fourChangeTypeDesc;
    /**
     * 被取代清单
     */
    @TableField("target_id")
    private java.lang.Long targetId;
    /**
     * 备注
     */
    @TableField("four_memo")
    private java.lang.String fourMemo;
    /**
     * 父节点
     */
    @TableField("parent_id")
    private java.lang.Long parentId;
    /**
     * 树层次
     */
    @TableField("tree_index")
    private java.lang.String treeIndex;
    /**
     * 文档内部编码
     */
    @TableField("doc_inner_code")
    private java.lang.String docInnerCode;
    /**
     * 价格类型
     */
    @TableField("doc_price_type_name")
    private java.lang.String docPriceTypeName;
    /**
     * 管控单价(除税)
     */
    @TableField("four_control_price")
    private java.math.BigDecimal fourControlPrice;
    /**
     * 管控单价(含税)
     */
    @TableField("four_control_tax_price")
    private java.math.BigDecimal fourControlTaxPrice;
    /**
     * 管控税率
     */
    @TableField("four_control_tax_rate")
    private java.math.BigDecimal fourControlTaxRate;
    /**
     * 管控金额(含税)
     */
    @TableField("four_control_tax_mny")
    private java.math.BigDecimal fourControlTaxMny;
    /**
     * 管控金额(除税)
     */
    @TableField("four_control_mny")
    private java.math.BigDecimal fourControlMny;
    /**
     * 其中增值税额
     */
    @TableField("four_control_tax")
    private java.math.BigDecimal fourControlTax;
    /**
     * 概算与管控含税价差额
     */
    @TableField("four_diff_tax_price")
    private java.math.BigDecimal fourDiffTaxPrice;
    /**
     * 概算与管控除税价差额
     */
    @TableField("four_diff_price")
    private java.math.BigDecimal fourDiffPrice;
    /**
     * 影响管控单价(除税)
     */
    @TableField("four_original_control_price")
    private java.math.BigDecimal fourOriginalControlPrice;
    /**
     * 影响管控价(含税)
     */
    @TableField("four_original_control_tax_price")
    private java.math.BigDecimal fourOriginalControlTaxPrice;
    /**
     * 影响管控税率
     */
    @TableField("four_original_control_tax_rate")
    private java.math.BigDecimal fourOriginalControlTaxRate;
    /**
     * 影响管控金额(含税)
     */
    @TableField("four_original_control_tax_mny")
    private java.math.BigDecimal fourOriginalControlTaxMny;
    /**
     * 最终单价(除税)
     */
    @TableField("final_price")
    private java.math.BigDecimal finalPrice;
    /**
     * 最终税率
     */
    @TableField("final_tax_rate")
    private java.math.BigDecimal finalTaxRate;
    /**
     * 最终含税价
     */
    @TableField("final_tax_price")
    private java.math.BigDecimal finalTaxPrice;
    /**
     * 最终含税金额
     */
    @TableField("final_tax_mny")
    private java.math.BigDecimal finalTaxMny;
    /**
     * 最终差额(除税)：最终数-目标成本
     */
    @TableField("final_diff_price")
    private java.math.BigDecimal finalDiffPrice;
    /**
     * 最终差额(含税) ：最终数-目标成本
     */
    @TableField("final_diff_tax_price")
    private java.math.BigDecimal finalDiffTaxPrice;
    /**
     * 分包单价(不含税)
     */
    @TableField("branch_price")
    private java.math.BigDecimal branchPrice;
    /**
     * 分包税率
     */
    @TableField("branch_tax_rate")
    private java.math.BigDecimal branchTaxRate;
    /**
     * 分包含税单价(含税)
     */
    @TableField("branch_tax_price")
    private java.math.BigDecimal branchTaxPrice;
    /**
     * 分包含税金额(含税)
     */
    @TableField("branch_tax_mny")
    private java.math.BigDecimal branchTaxMny;
    /**
     * 分包除税差额： 考核按分包
     */
    @TableField("branch_diff_price")
    private java.math.BigDecimal branchDiffPrice;
    /**
     * 分包含税差额
     */
    @TableField("branch_diff_tax_price")
    private java.math.BigDecimal branchDiffTaxPrice;
    /**
     * 甲指单价(不含税)
     */
    @TableField("master_price")
    private java.math.BigDecimal masterPrice;
    /**
     * 甲指税率
     */
    @TableField("master_tax_rate")
    private java.math.BigDecimal masterTaxRate;
    /**
     * 甲指含税单价
     */
    @TableField("master_tax_price")
    private java.math.BigDecimal masterTaxPrice;
    /**
     * 甲指含税金额
     */
    @TableField("master_tax_mny")
    private java.math.BigDecimal masterTaxMny;
    /**
     * 甲指除税差额： 考核按甲指
     */
    @TableField("master_diff_price")
    private java.math.BigDecimal masterDiffPrice;
    /**
     * 甲指含税差额
     */
    @TableField("master_diff_tax_price")
    private java.math.BigDecimal masterDiffTaxPrice;

    /**
     * 最终金额
     */
    @TableField("final_mny")
    private java.math.BigDecimal finalMny;
    /**
     * 分包金额
     */
    @TableField("branch_mny")
    private java.math.BigDecimal branchMny;
    /**
     * 甲指金额
     */
    @TableField("master_mny")
    private java.math.BigDecimal masterMny;

    /**
     * 使用工期或月数
     */
    @TableField("four_use_date_month")
    private  java.math.BigDecimal fourUseDateMonth;

    /**
     * 新增数量
     */
    @TableField("four_new_num")
    private  java.math.BigDecimal fourNewNum;

    /**
     * Integer column with no description. Nothing in this class orders rows by it, so any ordering
     * comes from the query that reads it. It stays null until set.
     */
    @TableField("sort")
    private Integer sort;

    /**
     * Returns the boxed value, which can be null. Unboxing it into an int without a check throws
     * NullPointerException.
     */
    public Integer getSort() {
        return sort;
    }

    /**
     * Stores the value as given, null included, with no range check.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * The imported BigDecimal name here is the same java.math.BigDecimal type that the fully
     * qualified fields use.
     */
    public BigDecimal getFourNewNum() {
        return fourNewNum;
    }

    /**
     * BigDecimal is immutable, so keeping the caller's reference cannot let later arithmetic
     * change this field. Scale is kept as passed: 2.50 and 2.5 are unequal under equals, though
     * compareTo returns 0.
     */
    public void setFourNewNum(BigDecimal fourNewNum) {
        this.fourNewNum = fourNewNum;
    }

    /**
     * Holds a BigDecimal rather than a date type, so a fractional value such as 1.5 can be stored.
     * No unit conversion happens here.
     */
    public BigDecimal getFourUseDateMonth() {
        return fourUseDateMonth;
    }

    public void setFourUseDateMonth(BigDecimal fourUseDateMonth) {
        this.fourUseDateMonth = fourUseDateMonth;
    }

    /**
     * Kept apart from finalTaxMny. Neither value is derived from the other, so they can disagree
     * if a caller updates only one.
     */
    public BigDecimal getFinalMny() {
        return finalMny;
    }

    public void setFinalMny(BigDecimal finalMny) {
        this.finalMny = finalMny;
    }

    /**
     * Kept apart from branchTaxMny, with the same rule: each must be set on its own.
     */
    public BigDecimal getBranchMny() {
        return branchMny;
    }

    public void setBranchMny(BigDecimal branchMny) {
        this.branchMny = branchMny;
    }

    /**
     * Kept apart from masterTaxMny. Setting one leaves the other as it was.
     */
    public BigDecimal getMasterMny() {
        return masterMny;
    }

    public void setMasterMny(BigDecimal masterMny) {
        this.masterMny = masterMny;
    }

    /**
     * Returns the control_id key as a boxed Long. Compare keys with equals, because == on Long
     * values outside -128..127 compares references and can be false for equal numbers.
     */
    public java.lang.Long getControlId() {
        return controlId;
    }

    public void setControlId(java.lang.Long controlId) {
        this.controlId = controlId;
    }

    /**
     * Integer code with no enum or range check here. Any value, including null, is stored and
     * returned as is.
     */
    public java.lang.Integer getFourSourceType() {
        return fourSourceType;
    }

    public void setFourSourceType(java.lang.Integer fourSourceType) {
        this.fourSourceType = fourSourceType;
    }

    /**
     * No check in this class ties sourceId to fourSourceType. Keeping the pair consistent is up to
     * the code that sets them.
     */
    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The category id and name are independent columns. Setting one does not update the other, so
     * callers keep them matched.
     */
    public Long getDocCategoryId() { return docCategoryId; }

    public void setDocCategoryId(Long docCategoryId) { this.docCategoryId = docCategoryId; }

    public String getDocCategoryName() { return docCategoryName; }

    public void setDocCategoryName(String docCategoryName) { this.docCategoryName = docCategoryName; }

    /**
     * A plain Long key. No lookup or existence check is made here.
     */
    public Long getDocId() { return docId; }

    public void setDocId(Long docId) { this.docId = docId; }

    /**
     * The detail code and name are stored as given. No trimming, uniqueness or length check is
     * applied here.
     */
    public String getDetailCode() { return detailCode; }

    public void setDetailCode(String detailCode) { this.detailCode = detailCode; }

    public String getDetailName() { return detailName; }

    public void setDetailName(String detailName) { this.detailName = detailName; }

    public String getWorkContent() { return workContent; }

    public void setWorkContent(String workContent) { this.workContent = workContent; }

    /**
     * Free-text column. This class enforces no length limit or format.
     */
    public String getDetailMeasurementRules() { return detailMeasurementRules; }

    public void setDetailMeasurementRules(String detailMeasurementRules) { this.detailMeasurementRules = detailMeasurementRules; }

    /**
     * unitId and unit are separate columns, and changing the id does not refresh the name. A
     * caller switching units sets both.
     */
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
     * Quantity stored without rounding. A value set with scale 4 keeps scale 4 when read back.
     */
    public java.math.BigDecimal getFourProjectNum() {
        return fourProjectNum;
    }

    public void setFourProjectNum(java.math.BigDecimal fourProjectNum) {
        this.fourProjectNum = fourProjectNum;
    }

    /**
     * The six four cost fields are independent. For example, setting fourCostPrice to 10 and
     * fourCostTaxRate to 0.09 leaves fourCostTaxPrice, fourCostMny, fourCostTaxMny and fourCostTax
     * unchanged until each is set too.
     */
    public java.math.BigDecimal getFourCostPrice() {
        return fourCostPrice;
    }

    public void setFourCostPrice(java.math.BigDecimal fourCostPrice) {
        this.fourCostPrice = fourCostPrice;
    }

    /**
     * This class does not fix how the rate is scaled. A whole-number rate and a fraction are both
     * stored as given, so readers must agree with writers on the form.
     */
    public java.math.BigDecimal getFourCostTaxRate() {
        return fourCostTaxRate;
    }

    public void setFourCostTaxRate(java.math.BigDecimal fourCostTaxRate) {
        this.fourCostTaxRate = fourCostTaxRate;
    }

    public java.math.BigDecimal getFourCostMny() {
        return fourCostMny;
    }

    public void setFourCostMny(java.math.BigDecimal fourCostMny) {
        this.fourCostMny = fourCostMny;
    }

    public java.math.BigDecimal getFourCostTaxPrice() {
        return fourCostTaxPrice;
    }

    public void setFourCostTaxPrice(java.math.BigDecimal fourCostTaxPrice) {
        this.fourCostTaxPrice = fourCostTaxPrice;
    }

    public java.math.BigDecimal getFourCostTaxMny() {
        return fourCostTaxMny;
    }

    public void setFourCostTaxMny(java.math.BigDecimal fourCostTaxMny) {
        this.fourCostTaxMny = fourCostTaxMny;
    }

    public java.math.BigDecimal getFourCostTax() {
        return fourCostTax;
    }

    public void setFourCostTax(java.math.BigDecimal fourCostTax) {
        this.fourCostTax = fourCostTax;
    }

    /**
     * The change type code and its description are stored separately. No mapping from code to
     * description exists here.
     */
    public java.lang.Integer getFourChangeType() { return fourChangeType; }

    public void setFourChangeType(java.lang.Integer fourChangeType) { this.fourChangeType = fourChangeType; }

    public java.lang.String getFourChangeTypeDesc() { return fourChangeTypeDesc; }

    public void setFourChangeTypeDesc(java.lang.String fourChangeTypeDesc) { this.fourChangeTypeDesc = fourChangeTypeDesc; }

    /**
     * Holds another row's id as a plain Long. Nothing here checks that the referenced id exists.
     */
    public java.lang.Long getTargetId() { return targetId; }

    public void setTargetId(java.lang.Long targetId) { this.targetId = targetId; }

    public java.lang.String getFourMemo() { return fourMemo; }

    public void setFourMemo(java.lang.String fourMemo) { this.fourMemo = fourMemo; }

    /**
     * Changing parentId leaves treeIndex untouched, so both must be set together. No format check
     * is made on treeIndex.
     */
    public java.lang.Long getParentId() { return parentId; }

    public void setParentId(java.lang.Long parentId) { this.parentId = parentId; }

    public java.lang.String getTreeIndex() { return treeIndex; }

    public void setTreeIndex(java.lang.String treeIndex) { this.treeIndex = treeIndex; }

    public java.lang.String getDocInnerCode() { return docInnerCode; }

    public void setDocInnerCode(java.lang.String docInnerCode) { this.docInnerCode = docInnerCode; }

    public java.lang.String getDocPriceTypeName() { return docPriceTypeName; }

    public void setDocPriceTypeName(java.lang.String docPriceTypeName) { this.docPriceTypeName = docPriceTypeName; }

    /**
     * The six four control fields follow the same rule as the cost group: a new price does not
     * update the tax price, tax amount, amount or tax.
     */
    public java.math.BigDecimal getFourControlPrice() { return fourControlPrice; }

    public void setFourControlPrice(java.math.BigDecimal fourControlPrice) { this.fourControlPrice = fourControlPrice; }

    public java.math.BigDecimal getFourControlTaxPrice() { return fourControlTaxPrice; }

    public void setFourControlTaxPrice(java.math.BigDecimal fourControlTaxPrice) { this.fourControlTaxPrice = fourControlTaxPrice;}

    public java.math.BigDecimal getFourControlTaxRate() { return fourControlTaxRate; }

    public void setFourControlTaxRate(java.math.BigDecimal fourControlTaxRate) { this.fourControlTaxRate = fourControlTaxRate; }

    public java.math.BigDecimal getFourControlTaxMny() { return fourControlTaxMny; }

    public void setFourControlTaxMny(java.math.BigDecimal fourControlTaxMny) { this.fourControlTaxMny = fourControlTaxMny; }

    public java.math.BigDecimal getFourControlMny() { return fourControlMny; }

    public void setFourControlMny(java.math.BigDecimal fourControlMny) { this.fourControlMny = fourControlMny; }

    public java.math.BigDecimal getFourControlTax() { return fourControlTax; }

    public void setFourControlTax(java.math.BigDecimal fourControlTax) { this.fourControlTax = fourControlTax; }

    /**
     * The difference columns are stored values, not computed on read. After a cost or control
     * price changes, the caller must reset the matching difference, or the old one is returned.
     */
    public java.math.BigDecimal getFourDiffTaxPrice() { return fourDiffTaxPrice; }

    public void setFourDiffTaxPrice(java.math.BigDecimal fourDiffTaxPrice) { this.fourDiffTaxPrice = fourDiffTaxPrice; }

    public java.math.BigDecimal getFourDiffPrice() { return fourDiffPrice; }

    public void setFourDiffPrice(java.math.BigDecimal fourDiffPrice) { this.fourDiffPrice = fourDiffPrice; }

    /**
     * The four original control fields are stored apart from the four control fields. Updating one
     * group never copies into the other.
     */
    public java.math.BigDecimal getFourOriginalControlPrice() { return fourOriginalControlPrice; }

    public void setFourOriginalControlPrice(java.math.BigDecimal fourOriginalControlPrice) { this.fourOriginalControlPrice = fourOriginalControlPrice; }

    public java.math.BigDecimal getFourOriginalControlTaxPrice() { return fourOriginalControlTaxPrice; }

    public void setFourOriginalControlTaxPrice(java.math.BigDecimal fourOriginalControlTaxPrice) { this.fourOriginalControlTaxPrice = fourOriginalControlTaxPrice; }

    public java.math.BigDecimal getFourOriginalControlTaxRate() { return fourOriginalControlTaxRate; }

    public void setFourOriginalControlTaxRate(java.math.BigDecimal fourOriginalControlTaxRate) { this.fourOriginalControlTaxRate = fourOriginalControlTaxRate; }

    public java.math.BigDecimal getFourOriginalControlTaxMny() { return fourOriginalControlTaxMny; }

    public void setFourOriginalControlTaxMny(java.math.BigDecimal fourOriginalControlTaxMny) { this.fourOriginalControlTaxMny = fourOriginalControlTaxMny; }

    /**
     * The final price, rate, tax price and tax amount are independent fields. For example, setting
     * finalPrice to 100 with finalTaxRate 0.09 leaves finalTaxPrice as it was.
     */
    public java.math.BigDecimal getFinalPrice() { return finalPrice; }

    public void setFinalPrice(java.math.BigDecimal finalPrice) { this.finalPrice = finalPrice; }

    public java.math.BigDecimal getFinalTaxRate() { return finalTaxRate; }

    public void setFinalTaxRate(java.math.BigDecimal finalTaxRate) { this.finalTaxRate = finalTaxRate; }

    public java.math.BigDecimal getFinalTaxPrice() { return finalTaxPrice; }

    public void setFinalTaxPrice(java.math.BigDecimal finalTaxPrice) { this.finalTaxPrice = finalTaxPrice; }

    public java.math.BigDecimal getFinalTaxMny() { return finalTaxMny; }

    public void setFinalTaxMny(java.math.BigDecimal finalTaxMny) { this.finalTaxMny = finalTaxMny; }

    /**
     * getFinalDiffPrice returns whatever was last set, even if finalPrice changed afterwards.
     */
    public java.math.BigDecimal getFinalDiffPrice() { return finalDiffPrice; }

    public void setFinalDiffPrice(java.math.BigDecimal finalDiffPrice) { this.finalDiffPrice = finalDiffPrice; }

    public java.math.BigDecimal getFinalDiffTaxPrice() { return finalDiffTaxPrice; }

    public void setFinalDiffTaxPrice(java.math.BigDecimal finalDiffTaxPrice) { this.finalDiffTaxPrice = finalDiffTaxPrice; }

    /**
     * The branch price group is kept apart from the final and master groups. Nothing here chooses
     * between them or copies one into another.
     */
    public java.math.BigDecimal getBranchPrice() { return branchPrice; }

    public void setBranchPrice(java.math.BigDecimal branchPrice) { this.branchPrice = branchPrice; }

    public java.math.BigDecimal getBranchTaxRate() { return branchTaxRate; }

    public void setBranchTaxRate(java.math.BigDecimal branchTaxRate) { this.branchTaxRate = branchTaxRate; }

    public java.math.BigDecimal getBranchTaxPrice() { return branchTaxPrice; }

    public void setBranchTaxPrice(java.math.BigDecimal branchTaxPrice) { this.branchTaxPrice = branchTaxPrice; }

    public java.math.BigDecimal getBranchTaxMny() { return branchTaxMny; }

    public void setBranchTaxMny(java.math.BigDecimal branchTaxMny) { this.branchTaxMny = branchTaxMny; }

    /**
     * The branch differences are stored, not derived from branchPrice or branchTaxPrice, so they
     * must be refreshed by the caller.
     */
    public java.math.BigDecimal getBranchDiffPrice() { return branchDiffPrice; }

    public void setBranchDiffPrice(java.math.BigDecimal branchDiffPrice) { this.branchDiffPrice = branchDiffPrice; }

    public java.math.BigDecimal getBranchDiffTaxPrice() { return branchDiffTaxPrice; }

    public void setBranchDiffTaxPrice(java.math.BigDecimal branchDiffTaxPrice) { this.branchDiffTaxPrice = branchDiffTaxPrice; }

    /**
     * The master price group stores its price, rate and tax values independently, like the branch
     * group.
     */
    public java.math.BigDecimal getMasterPrice() { return masterPrice; }

    public void setMasterPrice(java.math.BigDecimal masterPrice) { this.masterPrice = masterPrice; }

    public java.math.BigDecimal getMasterTaxRate() { return masterTaxRate; }

    public void setMasterTaxRate(java.math.BigDecimal masterTaxRate) { this.masterTaxRate = masterTaxRate; }

    public java.math.BigDecimal getMasterTaxPrice() { return masterTaxPrice; }

    public void setMasterTaxPrice(java.math.BigDecimal masterTaxPrice) { this.masterTaxPrice = masterTaxPrice; }

    public java.math.BigDecimal getMasterTaxMny() { return masterTaxMny; }

    public void setMasterTaxMny(java.math.BigDecimal masterTaxMny) { this.masterTaxMny = masterTaxMny; }

    /**
     * The master differences are stored values. A change to masterPrice does not refresh this
     * field.
     */
    public java.math.BigDecimal getMasterDiffPrice() { return masterDiffPrice; }

    public void setMasterDiffPrice(java.math.BigDecimal masterDiffPrice) { this.masterDiffPrice = masterDiffPrice; }

    /**
     * The last setter, like every setter here, stores the reference as given, null included, with
     * no rounding or check.
     */
    public java.math.BigDecimal getMasterDiffTaxPrice() { return masterDiffTaxPrice; }

    public void setMasterDiffTaxPrice(java.math.BigDecimal masterDiffTaxPrice) { this.masterDiffTaxPrice = masterDiffTaxPrice; }
}
