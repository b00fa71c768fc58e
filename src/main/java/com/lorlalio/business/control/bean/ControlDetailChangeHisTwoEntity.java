/*
 * Holds one row of the ejc_prosub_control_detail_change_his_two table as a MyBatis-Plus entity.
 * Each private field is bound to a column through @TableField and is read and written only through
 * a plain getter and setter pair; inherited columns come from BaseEntity. A row links a list item
 * to a control object, a typed source object, a document and a target list, and can sit in a tree
 * through parentId and treeIndex. The money fields come in parallel groups: two_cost_*,
 * two_control_*, two_diff_*, final_*, branch_* and master_*. No method here computes or
 * cross-checks any of them, so the code that fills the entity must keep prices, rates and amounts
 * in step before saving.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 清单详情变更历史
 */
@TableName("ejc_prosub_control_detail_change_his_two")
public class ControlDetailChangeHisTwoEntity extends BaseEntity {

    /**
     * Fixes the version stamp that Java serialization checks for this class. If instances are
     * serialized, changing this value makes bytes written under the old value fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联总控对象ID
     */
    @TableField("control_id")
    private Long controlId;

    /**
     * 关联类型
     */
    @TableField("two_source_type")
    private Integer twoSourceType;

    /**
     * 关联对象ID
     */
    @TableField("source_id")
    private Long sourceId;
    /**
     * 文档类别ID
     */
    @TableField("doc_category_id")
    private Long docCategoryId;

    /**
     * 文档类别名称
     */
    @TableField("doc_category_name")
    private String docCategoryName;

    /**
     * 文档ID
     */
    @TableField("doc_id")
    private Long docId;
    /**
     * 细目编码
     */
    @TableField("detail_code")
    private String detailCode;
    /**
     * 细目名称
     */
    @TableField("detail_name")
    private String detailName;
    /**
     * 工作内容
     */
    @TableField("work_content")
    private String workContent;
    /**
     * 计量规则
     */
    @TableField("detail_measurement_rules")
    private String detailMeasurementRules;
    /**
     * 计量单位ID
     */
    @TableField("unit_id")
    private Long unitId;
    /**
     * 计量单位
     */
    @TableField("unit")
    private String unit;
    /**
     * 合同开累工程量
     */
    @TableField("two_project_num")
    private BigDecimal twoProjectNum;
    /**
     * 未含税单价
     */
    @TableField("two_cost_price")
    private BigDecimal twoCostPrice;
    /**
     * 税率
     */
    @TableField("two_cost_tax_rate")
    private BigDecimal twoCostTaxRate;
    /**
     * 未含税金额
     */
    @TableField("two_cost_mny")
    private BigDecimal twoCostMny;
    /**
     * 含税单价
     */
    @TableField("two_cost_tax_price")
    private BigDecimal twoCostTaxPrice;
    /**
     * 含税金额
     */
    @TableField("two_cost_tax_mny")
    private BigDecimal twoCostTaxMny;
    /**
     * 税额
     */
    @TableField("two_cost_tax")
    private BigDecimal twoCostTax;

    /**
     * 本轮变更类型
     */
    @TableField("two_change_type")
    private Integer twoChangeType;

    /**
     * 本轮变更类型描述
     */
    @TableField("two_change_type_desc")
    private String twoChangeTypeDesc;

    /**
     * 关联清单ID
     */
    @TableField("target_id")
    private Long targetId;

    /**
     * 变更原因
     */
    @TableField("two_memo")
    private String twoMemo;

    /**
     * 父级
     */
    @TableField("parent_id")
    private Long parentId;

    /**
     * 树索引
     */
    @TableField("tree_index")
    private String treeIndex;

    /**
     * 文档编号
     */
    @TableField("doc_inner_code")
    private String docInnerCode;

    /**
     * 价格类型名称
     */
    @TableField("doc_price_type_name")
    private String docPriceTypeName;

    /**
     * 未含税单价
     */
    @TableField(value = "two_control_price")
    private BigDecimal twoControlPrice;
    /**
     * 含税单价
     */
    @TableField("two_control_tax_price")
    private BigDecimal twoControlTaxPrice;
    /**
     * 税率
     */
    @TableField("two_control_tax_rate")
    private BigDecimal twoControlTaxRate;

    /**
     * 含税结算金额
     */
    @TableField("two_control_tax_mny")
    private BigDecimal twoControlTaxMny;
    /**
     * 未含税结算金额
     */
    @TableField("two_control_mny")
    private BigDecimal twoControlMny;
    /**
     * 税额
     */
    @TableField("two_control_tax")
    private BigDecimal twoControlTax;

    /**
     * 本次结算单价差异
     */
    @TableField("two_diff_tax_price")
    private BigDecimal twoDiffTaxPrice;
    /**
     * 本次结算金额差异
     */
    @TableField("two_diff_price")
    private BigDecimal twoDiffPrice;

    /**
     * 创新非验收单价
     */
    @TableField("final_price")
    private BigDecimal finalPrice;
    //创新非验收税率
    @TableField("final_tax_rate")
    private BigDecimal finalTaxRate;
    //创新非验收含税单价
    @TableField("final_tax_price")
    private BigDecimal finalTaxPrice;
    //创新非验收含税控制金额
    @TableField("final_tax_mny")
    private BigDecimal finalTaxMny;
    //创新非验收增减单价
    @TableField("final_diff_price")
    private BigDecimal finalDiffPrice;
    //创新非验收增减含税单价
    @TableField("final_diff_tax_price")
    private BigDecimal finalDiffTaxPrice;
    //分公司审批单价
    @TableField("branch_price")
    private BigDecimal branchPrice;
    //分公司审批税率
    @TableField("branch_tax_rate")
    private BigDecimal branchTaxRate;
    //分公司审批含税单价
    @TableField("branch_tax_price")
    private BigDecimal branchTaxPrice;
    //分公司审批含税控制金额
    @TableField("branch_tax_mny")
    private BigDecimal branchTaxMny;
    //分公司审批增减单价
    @TableField("branch_diff_price")
    private BigDecimal branchDiffPrice;
    //分公司审批增减含税单价
    @TableField("branch_diff_tax_price")
    private BigDecimal branchDiffTaxPrice;
    //局清源审批单价
    @TableField("master_price")
    private BigDecimal masterPrice;
    //局清源审批税率
    @TableField("master_tax_rate")
    private BigDecimal masterTaxRate;
    //局清源审批含税单价
    @TableField("master_tax_price")
    private BigDecimal masterTaxPrice;
    //总部清源审批含税控制金额
    @TableField("master_tax_mny")
    private BigDecimal masterTaxMny;
    //总部清源审批增减单价
    @TableField("master_diff_price")
    private BigDecimal masterDiffPrice;
    //总部清源增减含税单价
    @TableField("master_diff_tax_price")
    private BigDecimal masterDiffTaxPrice;


    /**
     * This is the plain amount for the final_* group and sits beside finalTaxMny. Neither value is
     * derived from the other or from finalPrice, so a change to the group must set each one
     * explicitly.
     */
    @TableField("final_mny")
    private BigDecimal finalMny;

    /**
     * This is the plain amount for the branch_* group. Like finalMny, it is stored as given and is
     * never recomputed from branchPrice or branchTaxMny.
     */
    @TableField("branch_mny")
    private BigDecimal branchMny;

    /**
     * This is the plain amount for the master_* group. It is independent of masterTaxMny and
     * masterPrice, so all three must be set together when the group changes.
     */
    @TableField("master_mny")
    private BigDecimal masterMny;

    //使用时间（月）
    @TableField("two_use_date_month")
    private BigDecimal twoUseDateMonth;
    // 迁改位置
    @TableField("two_new_num")
    private BigDecimal twoNewNum;

    // 排序
    @TableField("sort")
    private Integer sort;

    /**
     * Returns the stored ordering value, or null if none was set. The entity sorts nothing itself,
     * so any ordering of rows depends on whoever reads this value.
     */
    public Integer getSort() {
        return sort;
    }

    /**
     * Accepts null and duplicate values. Nothing here keeps sort values unique or contiguous, so
     * two sibling rows that both hold 1 have no defined order between them if they are sorted on
     * this column alone.
     */
    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public BigDecimal getTwoNewNum() {
        return twoNewNum;
    }

    /**
     * BigDecimal is immutable, so storing the caller's reference directly means later code holding
     * that reference cannot change the value kept in this entity.
     */
    public void setTwoNewNum(BigDecimal twoNewNum) {
        this.twoNewNum = twoNewNum;
    }

    public BigDecimal getTwoUseDateMonth() {
        return twoUseDateMonth;
    }

    /**
     * Because the value is a BigDecimal, a fractional month count such as 1.5 is kept exactly
     * rather than rounded to a whole month.
     */
    public void setTwoUseDateMonth(BigDecimal twoUseDateMonth) {
        this.twoUseDateMonth = twoUseDateMonth;
    }

    public BigDecimal getFinalPrice() {
        return finalPrice;
    }

    /**
     * Only this field changes. finalTaxPrice, finalTaxMny and the two final diff fields are not
     * recomputed, so a new price must be paired with matching updates to them.
     */
    public void setFinalPrice(BigDecimal finalPrice) {
        this.finalPrice = finalPrice;
    }

    public BigDecimal getFinalTaxRate() {
        return finalTaxRate;
    }

    /**
     * The class fixes no range or scale for tax rates. Whatever value is passed is stored as
     * given, and no check is made against the other final_* fields.
     */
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
     * Compare returned values with compareTo, not equals. For example, new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false because the scales differ, while
     * compareTo returns 0.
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

    public BigDecimal getBranchPrice() {
        return branchPrice;
    }

    /**
     * Passing null clears the field in memory. Under MyBatis-Plus's default NOT_NULL update
     * strategy, however, updateById skips null fields, so the column keeps its old value unless
     * the strategy is changed or an update wrapper sets the column explicitly.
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

    /**
     * This branch amount is set independently of branchPrice and branchTaxPrice. Nothing
     * multiplies a price by a quantity here, so the caller must compute the amount.
     */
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
     * Setting a master_* price leaves masterTaxPrice, masterTaxMny and both master diff fields
     * untouched. Each one needs its own setter call.
     */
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

    /**
     * The diff values are stored exactly as supplied. They are not derived here from masterPrice
     * or from any other group's price.
     */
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

    public Long getControlId() {
        return controlId;
    }

    /**
     * Only the control object's ID is held here, so loading the control object itself is up to the
     * caller.
     */
    public void setControlId(Long controlId) {
        this.controlId = controlId;
    }

    public Integer getTwoSourceType() {
        return twoSourceType;
    }

    /**
     * This class does not define what each integer code means. No check ties it to sourceId, so a
     * row can carry a sourceId together with a null type.
     */
    public void setTwoSourceType(Integer twoSourceType) {
        this.twoSourceType = twoSourceType;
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

    /**
     * The category name is stored next to docCategoryId rather than looked up from it. Renaming a
     * category elsewhere therefore leaves rows already written with the old name.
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

    /**
     * The detail code and name are independent strings, and no format or uniqueness rule is
     * applied to them here.
     */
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

    /**
     * The unit text is kept alongside unitId, and setting one does not update the other.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getTwoProjectNum() {
        return twoProjectNum;
    }

    /**
     * If an amount such as twoCostMny is meant to be quantity times price, the caller must work it
     * out. For example, 10 × 25.00 gives 250.00, and that result must then be set on its own,
     * because the class performs no multiplication.
     */
    public void setTwoProjectNum(BigDecimal twoProjectNum) {
        this.twoProjectNum = twoProjectNum;
    }

    public BigDecimal getTwoCostPrice() {
        return twoCostPrice;
    }

    public void setTwoCostPrice(BigDecimal twoCostPrice) {
        this.twoCostPrice = twoCostPrice;
    }

    public BigDecimal getTwoCostTaxRate() {
        return twoCostTaxRate;
    }

    public void setTwoCostTaxRate(BigDecimal twoCostTaxRate) {
        this.twoCostTaxRate = twoCostTaxRate;
    }

    public BigDecimal getTwoCostMny() {
        return twoCostMny;
    }

    public void setTwoCostMny(BigDecimal twoCostMny) {
        this.twoCostMny = twoCostMny;
    }

    public BigDecimal getTwoCostTaxPrice() {
        return twoCostTaxPrice;
    }

    public void setTwoCostTaxPrice(BigDecimal twoCostTaxPrice) {
        this.twoCostTaxPrice = twoCostTaxPrice;
    }

    public BigDecimal getTwoCostTaxMny() {
        return twoCostTaxMny;
    }

    public void setTwoCostTaxMny(BigDecimal twoCostTaxMny) {
        this.twoCostTaxMny = twoCostTaxMny;
    }

    /**
     * The tax is stored separately from twoCostMny and twoCostTaxMny. Nothing here checks that it
     * equals the difference between them.
     */
    public BigDecimal getTwoCostTax() {
        return twoCostTax;
    }

    public void setTwoCostTax(BigDecimal twoCostTax) {
        this.twoCostTax = twoCostTax;
    }

    public Integer getTwoChangeType() {
        return twoChangeType;
    }

    /**
     * The change type code and twoChangeTypeDesc are separate columns, so changing the code does
     * not rewrite the description, and the reverse is also true.
     */
    public void setTwoChangeType(Integer twoChangeType) {
        this.twoChangeType = twoChangeType;
    }

    public String getTwoChangeTypeDesc() {
        return twoChangeTypeDesc;
    }

    public void setTwoChangeTypeDesc(String twoChangeTypeDesc) {
        this.twoChangeTypeDesc = twoChangeTypeDesc;
    }

    public Long getTargetId() {
        return targetId;
    }

    /**
     * Only the linked list's ID is stored, and no check confirms that the target exists.
     */
    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTwoMemo() {
        return twoMemo;
    }

    public void setTwoMemo(String twoMemo) {
        this.twoMemo = twoMemo;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * parentId and treeIndex are independent. Moving a row by changing parentId does not rewrite
     * the treeIndex of the row or of its descendants.
     */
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

    /**
     * The document number is stored as its own column and is not derived from docId.
     */
    public void setDocInnerCode(String docInnerCode) {
        this.docInnerCode = docInnerCode;
    }

    public String getDocPriceTypeName() {
        return docPriceTypeName;
    }

    public void setDocPriceTypeName(String docPriceTypeName) {
        this.docPriceTypeName = docPriceTypeName;
    }

    public BigDecimal getTwoControlPrice() {
        return twoControlPrice;
    }

    /**
     * This two_control_* price is independent of the two_cost_* price fields. Setting one group
     * never alters the other.
     */
    public void setTwoControlPrice(BigDecimal twoControlPrice) {
        this.twoControlPrice = twoControlPrice;
    }

    public BigDecimal getTwoControlTaxPrice() {
        return twoControlTaxPrice;
    }

    public void setTwoControlTaxPrice(BigDecimal twoControlTaxPrice) {
        this.twoControlTaxPrice = twoControlTaxPrice;
    }

    public BigDecimal getTwoControlTaxRate() {
        return twoControlTaxRate;
    }

    public void setTwoControlTaxRate(BigDecimal twoControlTaxRate) {
        this.twoControlTaxRate = twoControlTaxRate;
    }

    public BigDecimal getTwoControlTaxMny() {
        return twoControlTaxMny;
    }

    /**
     * The tax-inclusive and tax-exclusive control amounts are each set on their own. Neither one
     * is worked out from the other using twoControlTaxRate.
     */
    public void setTwoControlTaxMny(BigDecimal twoControlTaxMny) {
        this.twoControlTaxMny = twoControlTaxMny;
    }

    public BigDecimal getTwoControlMny() {
        return twoControlMny;
    }

    public void setTwoControlMny(BigDecimal twoControlMny) {
        this.twoControlMny = twoControlMny;
    }

    public BigDecimal getTwoControlTax() {
        return twoControlTax;
    }

    /**
     * The control tax is held on its own, with no check that it matches the two control amounts.
     */
    public void setTwoControlTax(BigDecimal twoControlTax) {
        this.twoControlTax = twoControlTax;
    }

    public BigDecimal getTwoDiffTaxPrice() {
        return twoDiffTaxPrice;
    }

    /**
     * The tax-inclusive price difference is stored exactly as supplied. It is not computed here
     * from the control and cost prices, so the caller must keep it consistent with them.
     */
    public void setTwoDiffTaxPrice(BigDecimal twoDiffTaxPrice) {
        this.twoDiffTaxPrice = twoDiffTaxPrice;
    }

    public BigDecimal getTwoDiffPrice() {
        return twoDiffPrice;
    }

    /**
     * The amount difference is stored as given, with no comparison against twoControlMny or
     * twoCostMny.
     */
    public void setTwoDiffPrice(BigDecimal twoDiffPrice) {
        this.twoDiffPrice = twoDiffPrice;
    }
}
