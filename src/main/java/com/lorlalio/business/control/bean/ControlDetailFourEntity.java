/*
 * Holds one row of the ejc_prosub_control_detail_four table for MyBatis-Plus, and each field is
 * bound to its column by a @TableField annotation. A row links a list item to a cost control sheet
 * through controlId, to its source through twoSourceType and sourceId, and to a document and its
 * category. Rows nest under one another through parentId, and treeIndex and sort give their order.
 * Besides the quantity and unit, a row carries several parallel price sets: cost, target control,
 * target differences, and three tiers named final, branch and master. The class computes nothing,
 * so whoever fills the row must keep quantity, price, rate and amount consistent.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_prosub_control_detail_four")
public class ControlDetailFourEntity extends BaseEntity {
    /**
     * Fixed at 1L so that instances serialized earlier still deserialize after the class changes.
     * Changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 成本控制单
     */
    @TableField(value = "control_id")
    private Long controlId;

    /**
     * 二级来源类型
     */
    @TableField(value = "two_source_type")
    private Integer twoSourceType;

    /**
     * 来源id
     */
    @TableField(value = "source_id")
    private Long sourceId;

    /**
     * 归类id
     */
    @TableField(value = "doc_category_id")
    private Long docCategoryId;

    /**
     * 归类名称
     */
    @TableField(value = "doc_category_name")
    private String docCategoryName;

    /**
     * 文档id
     */
    @TableField(value = "doc_id")
    private Long docId;
    /**
     * Stored as text in detail_code, so any leading zeros or separators in the code survive. It
     * sits beside detailName, and nothing here checks that the two describe the same item.
     */
    @TableField(value = "detail_code")
    private String detailCode;
    /**
     * 清单名称
     */
    @TableField(value = "detail_name")
    private String detailName;
    /**
     * 工作内容
     */
    @TableField(value = "work_content")
    private String workContent;

    /**
     * 清单计量规则
     */
    @TableField(value = "detail_measurement_rules")
    private String detailMeasurementRules;

    /**
     * 单位id
     */
    @TableField(value = "unit_id")
    private Long unitId;

    /**
     * 单位名称
     */
    @TableField(value = "unit")
    private String unit;

    /**
     * 数量
     */
    @TableField(value = "four_project_num")
    private BigDecimal fourProjectNum;

    /**
     * 单价-不含税
     */
    @TableField(value = "four_cost_price")
    private BigDecimal fourCostPrice;

    /**
     * 税率
     */
    @TableField(value = "four_cost_tax_rate")
    private BigDecimal fourCostTaxRate;

    /**
     * 金额-不含税
     */
    @TableField(value = "four_cost_mny")
    private BigDecimal fourCostMny;

    /**
     * 单价-含税
     */
    @TableField(value = "four_cost_tax_price")
    private BigDecimal fourCostTaxPrice;

    /**
     * 合价-含税
     */
    @TableField(value = "four_cost_tax_mny")
    private BigDecimal fourCostTaxMny;

    /**
     * 税额
     */
    @TableField(value = "four_cost_tax")
    private BigDecimal fourCostTax;

    /**
     * 变更方式
     */
    @TableField(value = "four_change_type")
    private Integer fourChangeType;

    /**
     * 变更方式描述
     */
    @TableField(value = "four_change_type_desc")
    private String fourChangeTypeDesc;

    /**
     * 目标id
     */
    @TableField(value = "target_id")
    private Long targetId;

    /**
     * 备注
     */
    @TableField(value = "four_memo")
    private String fourMemo;

    /**
     * 父级id
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * 序号
     */
    @TableField(value = "tree_index")
    private String treeIndex;

    /**
     * 文档内码
     */
    @TableField(value = "doc_inner_code")
    private String docInnerCode;
    /**
     * 计价形式
     */
    @TableField(value = "doc_price_type_name")
    private String docPriceTypeName;

    /**
     * 目标成本单价-不含税
     */
    @TableField(value = "four_control_price")
    private BigDecimal fourControlPrice;
    /**
     * 目标成本单价-含税
     */
    @TableField(value = "four_control_tax_price")
    private BigDecimal fourControlTaxPrice;
    /**
     * 目标成本税率
     */
    @TableField(value = "four_control_tax_rate")
    private BigDecimal fourControlTaxRate;
    /**
     * 目标成本金额-含税
     */
    @TableField(value = "four_control_tax_mny")
    private BigDecimal fourControlTaxMny;
    /**
     * 目标成本金额-不含税
     */
    @TableField(value = "four_control_mny")
    private BigDecimal fourControlMny;
    /**
     * 目标成本税额
     */
    @TableField(value = "four_control_tax")
    private BigDecimal fourControlTax;

    /**
     * 目标差额-含税
     */
    @TableField(value = "four_diff_tax_price")
    private BigDecimal fourDiffTaxPrice;
    /**
     * 目标差额
     */
    @TableField(value = "four_diff_price")
    private BigDecimal fourDiffPrice;

    /**
     * 固定成本单价
     */
    @TableField(value = "final_price")
    private BigDecimal finalPrice;
    /**
     * 固定成本税率
     */
    @TableField(value = "final_tax_rate")
    private BigDecimal finalTaxRate;
    /**
     * 固定成本含税单价
     */
    @TableField(value = "final_tax_price")
    private BigDecimal finalTaxPrice;
    /**
     * 固定成本合价
     */
    @TableField(value = "final_tax_mny")
    private BigDecimal finalTaxMny;
    /**
     * 固定成本目标差额
     */
    @TableField(value = "final_diff_price")
    private BigDecimal finalDiffPrice;
    /**
     * 固定成本目标差额-含税
     */
    @TableField(value = "final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;
    /**
     * 分公司成本单价
     */
    @TableField(value = "branch_price")
    private BigDecimal branchPrice;
    /**
     * 分公司成本税率
     */
    @TableField(value = "branch_tax_rate")
    private BigDecimal branchTaxRate;
    /**
     * 分公司成本含税单价
     */
    @TableField(value = "branch_tax_price")
    private BigDecimal branchTaxPrice;
    /**
     * 分公司成本合价
     */
    @TableField(value = "branch_tax_mny")
    private BigDecimal branchTaxMny;
    /**
     * 分公司成本目标差额
     */
    @TableField(value = "branch_diff_price")
    private BigDecimal branchDiffPrice;
    /**
     * 分公司成本目标差额-含税
     */
    @TableField(value = "branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;

    /**
     * 项目总经理成本单价
     */
    @TableField(value = "master_price")
    private BigDecimal masterPrice;

    /**
     * 项目总经理成本税率
     */
    @TableField(value = "master_tax_rate")
    private BigDecimal masterTaxRate;

    /**
     * 项目总经理成本含税单价
     */
    @TableField(value = "master_tax_price")
    private BigDecimal masterTaxPrice;
    /**
     * 项目总经理成本合价
     */
    @TableField(value = "master_tax_mny")
    private BigDecimal masterTaxMny;
    /**
     * 项目总经理成本目标差额
     */
    @TableField(value = "master_diff_price")
    private BigDecimal masterDiffPrice;
    /**
     * 项目总经理成本目标差额-含税
     */
    @TableField(value = "master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;

    /**
     * This column is separate from final_tax_mny, and no code in this class keeps the two in step
     * when either one is set.
     */
    @TableField(value = "final_mny")
    private BigDecimal finalMny;

    /**
     * Branch-tier counterpart of finalMny. It is filled independently of branchTaxMny and
     * branchPrice.
     */
    @TableField(value = "branch_mny")
    private BigDecimal branchMny;

    /**
     * Master-tier counterpart of finalMny. Like the other tiers, it is never derived from
     * masterPrice or masterTaxMny here.
     */
    @TableField(value = "master_mny")
    private BigDecimal masterMny;

    /**
     * 使用时间
     */
    @TableField(value = "four_use_date_month")
    private BigDecimal fourUseDateMonth;

    /**
     * 增加工程量
     */
    @TableField(value = "four_new_num")
    private BigDecimal fourNewNum;

    /**
     * Declared above the sort field. Java allows this, because a method body may use a field
     * declared later in the class. The result is null until something sets it, so unboxing it into
     * an int throws NullPointerException.
     */
    public Integer getSort() {
        return sort;
    }

    /**
     * Stores the boxed value as given, so null is accepted and clears the order value.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * 排序
     */
    @TableField(value = "sort")
    private  Integer sort;

    /**
     * fourNewNum is a quantity held apart from fourProjectNum. Reading one never reflects a change
     * to the other.
     */
    public BigDecimal getFourNewNum() {
        return fourNewNum;
    }

    /**
     * Keeps the same BigDecimal reference it is given. BigDecimal is immutable, so sharing it with
     * the caller cannot change this row later.
     */
    public void setFourNewNum(BigDecimal fourNewNum) {
        this.fourNewNum = fourNewNum;
    }

    /**
     * Typed as BigDecimal, so fractional values are allowed, such as half a month written as 0.5.
     */
    public BigDecimal getFourUseDateMonth() {
        return fourUseDateMonth;
    }

    /**
     * No range or sign check is made, so zero or negative values are stored as they come.
     */
    public void setFourUseDateMonth(BigDecimal fourUseDateMonth) {
        this.fourUseDateMonth = fourUseDateMonth;
    }



    /**
     * Compare these amounts with compareTo, not equals, because equals also compares scale. For
     * example, new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo
     * returns 0.
     */
    public BigDecimal getFinalMny() {
        return finalMny;
    }

    public void setFinalMny(BigDecimal finalMny) {
        this.finalMny = finalMny;
    }

    /**
     * Returns null when the branch amount was never set. Arithmetic on the result needs a null
     * check first.
     */
    public BigDecimal getBranchMny() {
        return branchMny;
    }

    public void setBranchMny(BigDecimal branchMny) {
        this.branchMny = branchMny;
    }

    /**
     * Returns the stored reference unchanged. No default or rounding is applied.
     */
    public BigDecimal getMasterMny() {
        return masterMny;
    }

    public void setMasterMny(BigDecimal masterMny) {
        this.masterMny = masterMny;
    }

    /**
     * controlId ties this detail row to its cost control sheet. Queries that load a sheet's
     * details would filter on this column.
     */
    public Long getControlId() {
        return controlId;
    }

    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    /**
     * Returns a boxed Integer, so code that switches on it or unboxes it must handle null first.
     */
    public Integer getTwoSourceType() {
        return twoSourceType;
    }

    public void setTwoSourceType(Integer twoSourceType) {
        this.twoSourceType = twoSourceType;
    }

    /**
     * Compare ids with equals, not ==. Long.valueOf caches only values from -128 to 127, so two
     * boxed 1000L values can be different objects, and == then gives false.
     */
    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * The category id and docCategoryName are separate columns. Setting one leaves the other
     * untouched, so a caller that changes the category should set both.
     */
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

    /**
     * docId names the document row this detail came from. It is a plain Long with no link to
     * docInnerCode.
     */
    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    /**
     * Returns the code exactly as stored, with no trimming or case change.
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

    /**
     * Like the category pair, unitId and the unit name are set independently, and nothing here
     * checks that they match.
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
     * fourProjectNum is the quantity the cost amounts relate to. This class never multiplies it by
     * any price.
     */
    public BigDecimal getFourProjectNum() {
        return fourProjectNum;
    }

    public void setFourProjectNum(BigDecimal fourProjectNum) {
        this.fourProjectNum = fourProjectNum;
    }

    public BigDecimal getFourCostPrice() {
        return fourCostPrice;
    }

    public void setFourCostPrice(BigDecimal fourCostPrice) {
        this.fourCostPrice = fourCostPrice;
    }

    /**
     * The rate is stored as given, without normalising its scale or form. Code that applies it
     * must agree on one convention with the code that wrote it.
     */
    public BigDecimal getFourCostTaxRate() {
        return fourCostTaxRate;
    }

    public void setFourCostTaxRate(BigDecimal fourCostTaxRate) {
        this.fourCostTaxRate = fourCostTaxRate;
    }

    public BigDecimal getFourCostMny() {
        return fourCostMny;
    }

    public void setFourCostMny(BigDecimal fourCostMny) {
        this.fourCostMny = fourCostMny;
    }

    public BigDecimal getFourCostTaxPrice() {
        return fourCostTaxPrice;
    }

    public void setFourCostTaxPrice(BigDecimal fourCostTaxPrice) {
        this.fourCostTaxPrice = fourCostTaxPrice;
    }

    public BigDecimal getFourCostTaxMny() {
        return fourCostTaxMny;
    }

    public void setFourCostTaxMny(BigDecimal fourCostTaxMny) {
        this.fourCostTaxMny = fourCostTaxMny;
    }

    public BigDecimal getFourCostTax() {
        return fourCostTax;
    }

    public void setFourCostTax(BigDecimal fourCostTax) {
        this.fourCostTax = fourCostTax;
    }

    /**
     * The numeric change type and fourChangeTypeDesc are separate columns. Updating the code does
     * not refresh the description.
     */
    public Integer getFourChangeType() {
        return fourChangeType;
    }

    public void setFourChangeType(Integer fourChangeType) {
        this.fourChangeType = fourChangeType;
    }

    public String getFourChangeTypeDesc() {
        return fourChangeTypeDesc;
    }

    public void setFourChangeTypeDesc(String fourChangeTypeDesc) {
        this.fourChangeTypeDesc = fourChangeTypeDesc;
    }

    /**
     * A boxed Long that stays null until assigned. Use equals for comparisons, for the same
     * caching reason as sourceId.
     */
    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getFourMemo() {
        return fourMemo;
    }

    public void setFourMemo(String fourMemo) {
        this.fourMemo = fourMemo;
    }

    /**
     * The rows form a tree only through this id. Nothing here checks that the parent exists or
     * that following parents never loops back.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * treeIndex is a String. If rows are ordered by it as text, "10" sorts before "2" because
     * characters are compared one at a time.
     */
    public String getTreeIndex() {
        return treeIndex;
    }

    public void setTreeIndex(String treeIndex) {
        this.treeIndex = treeIndex;
    }

    /**
     * The inner code is held as text apart from docId, so the two can disagree unless the caller
     * sets them together.
     */
    public String getDocInnerCode() {
        return docInnerCode;
    }

    public void setDocInnerCode(String docInnerCode) {
        this.docInnerCode = docInnerCode;
    }

    /**
     * Stored as a display name, not as an id, so renaming a price type elsewhere leaves old rows
     * with the old text.
     */
    public String getDocPriceTypeName() {
        return docPriceTypeName;
    }

    public void setDocPriceTypeName(String docPriceTypeName) {
        this.docPriceTypeName = docPriceTypeName;
    }

    /**
     * This target-control price set runs parallel to the fourCost set above. Each value is set on
     * its own and never copied from the cost fields.
     */
    public BigDecimal getFourControlPrice() {
        return fourControlPrice;
    }

    public void setFourControlPrice(BigDecimal fourControlPrice) {
        this.fourControlPrice = fourControlPrice;
    }

    public BigDecimal getFourControlTaxPrice() {
        return fourControlTaxPrice;
    }

    public void setFourControlTaxPrice(BigDecimal fourControlTaxPrice) {
        this.fourControlTaxPrice = fourControlTaxPrice;
    }

    public BigDecimal getFourControlTaxRate() {
        return fourControlTaxRate;
    }

    public void setFourControlTaxRate(BigDecimal fourControlTaxRate) {
        this.fourControlTaxRate = fourControlTaxRate;
    }

    /**
     * Returns the stored tax-inclusive control amount. It is not recomputed from
     * fourControlTaxPrice and fourProjectNum.
     */
    public BigDecimal getFourControlTaxMny() {
        return fourControlTaxMny;
    }

    public void setFourControlTaxMny(BigDecimal fourControlTaxMny) {
        this.fourControlTaxMny = fourControlTaxMny;
    }

    public BigDecimal getFourControlMny() {
        return fourControlMny;
    }

    public void setFourControlMny(BigDecimal fourControlMny) {
        this.fourControlMny = fourControlMny;
    }

    public BigDecimal getFourControlTax() {
        return fourControlTax;
    }

    public void setFourControlTax(BigDecimal fourControlTax) {
        this.fourControlTax = fourControlTax;
    }

    /**
     * The tax-inclusive difference is stored rather than computed. It can go stale if the cost or
     * control prices change after it was set.
     */
    public BigDecimal getFourDiffTaxPrice() {
        return fourDiffTaxPrice;
    }

    public void setFourDiffTaxPrice(BigDecimal fourDiffTaxPrice) {
        this.fourDiffTaxPrice = fourDiffTaxPrice;
    }

    /**
     * Tax-exclusive counterpart of fourDiffTaxPrice, kept as its own column with its own value.
     */
    public BigDecimal getFourDiffPrice() {
        return fourDiffPrice;
    }

    public void setFourDiffPrice(BigDecimal fourDiffPrice) {
        this.fourDiffPrice = fourDiffPrice;
    }

    /**
     * First of three tiers (final, branch, master) that share one layout: price, rate,
     * tax-inclusive price, total, and two differences. Code that handles one tier usually needs
     * the matching change in the other two.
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
     * The final-tier difference is read straight from final_diff_price. No subtraction happens
     * here.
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
     * Branch tier, with the same layout as the final tier. Its setters accept null, so missing
     * values stay null in the row.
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
     * Returns the stored branch difference as is. Its sign follows whatever the writer stored.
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
     * Master tier, the third copy of the same layout. Its fields map to the master_* columns.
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
     * Like the other tiers' difference getters, this returns only the stored master_diff_price
     * value.
     */
    public BigDecimal getMasterDiffPrice() {
        return masterDiffPrice;
    }

    public void setMasterDiffPrice(BigDecimal masterDiffPrice) {
        this.masterDiffPrice = masterDiffPrice;
    }

    /**
     * Last accessor of the master tier. It returns the tax-inclusive difference held in
     * master_diff_tax_price.
     */
    public BigDecimal getMasterDiffTaxPrice() {
        return masterDiffTaxPrice;
    }

    /**
     * Stores the value as given. Because BigDecimal is immutable, the caller keeping its own
     * reference cannot change this row later.
     */
    public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
        this.masterDiffTaxPrice = masterDiffTaxPrice;
    }
}
