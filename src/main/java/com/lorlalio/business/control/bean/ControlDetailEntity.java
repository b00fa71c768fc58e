/*
 * Holds one detail row of a control plan as a plain data object that MyBatis-Plus maps to table
 * ejc_prosub_control_detail, with each field bound to a column by its @TableField name. A row
 * carries its source and linked document ids, a parent id and tree index for nesting, and parallel
 * groups of price, tax rate, amount and difference values for the cost, control, final, branch and
 * master figures. Apart from serialVersionUID, every field has a getter and setter that store and
 * return values unchanged. No method computes, checks or links one value to another, so callers
 * must keep related fields consistent.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 经管计划子表业务明细表
 */
@TableName("ejc_prosub_control_detail")
public class ControlDetailEntity extends BaseEntity {


	/**
	 * This only takes effect if the class is serializable through BaseEntity. Keeping it at 1 lets
	 * instances serialized before a field change still be read, while changing it makes Java
	 * reject those instances on deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 经管计划id
	 */
	@TableField("control_id")
	private Long controlId;

	/**
	 * 来源类型，0-工期，1-合同
	 */
	@TableField("source_type")
	private Integer sourceType;

	/**
	 * 关联来源id
	 */
	@TableField("source_id")
	private Long sourceId;

	/**
	 * 关联文件类型id
	 */
	@TableField("doc_category_id")
	private Long docCategoryId;

	/**
	 * 关联文件类型名称
	 */
	@TableField("doc_category_name")
	private String docCategoryName;

	/**
	 * 关联文件(或形象进度任务)id
	 */
	@TableField("doc_id")
	private Long docId;

	/**
	 * 编码
	 */
	@TableField("detail_code")
	private String detailCode;

	/**
	 * 名称
	 */
	@TableField("detail_name")
	private String detailName;

	/**
	 * 工作内容
	 */
	@TableField("work_content")
	private String workContent;

	/**
	 * 明细计量规则
	 */
	@TableField("detail_measurement_rules")
	private String detailMeasurementRules;

	/**
	 * 单位id
	 */
	@TableField("unit_id")
	private Long unitId;

	/**
	 * 单位
	 */
	@TableField("unit")
	private String unit;

	/**
	 * 总工程量
	 */
	@TableField("project_num")
	private BigDecimal projectNum;

	/**
	 * 费用预控不含税单价
	 */
	@TableField("cost_price")
	private BigDecimal costPrice;

	/**
	 * 费用预控税率(%)
	 */
	@TableField("cost_tax_rate")
	private BigDecimal costTaxRate;

	/**
	 * 费用预控不含税金额
	 */
	@TableField("cost_mny")
	private BigDecimal costMny;

	/**
	 * 费用预控含税单价
	 */
	@TableField("cost_tax_price")
	private BigDecimal costTaxPrice;

	/**
	 * 费用预控含税金额
	 */
	@TableField("cost_tax_mny")
	private BigDecimal costTaxMny;

	/**
	 * 费用预控税额
	 */
	@TableField("cost_tax")
	private BigDecimal costTax;

	/**
	 * 变更类型（全专业增减：0，分包内部增减：1，分包外部增减：2）
	 */
	@TableField("change_type")
	private Integer changeType;

	/**
	 * 变更类型描述
	 */
	@TableField("change_type_desc")
	private String changeTypeDesc;

	/**
	 * 分包id
	 */
	@TableField("target_id")
	private Long targetId;

	/**
	 * 说明
	 */
	@TableField("memo")
	private String memo;

	/**
	 * 父节点id
	 */
	@TableField("parent_id")
	private Long parentId;

	/**
	 * treeindex
	 */
	@TableField("tree_index")
	private String treeIndex;

	/**
	 * 内部编码
	 */
	@TableField("doc_inner_code")
	private String docInnerCode;

	/**
	 * 价格类型
	 */
	@TableField("doc_price_type_name")
	private String docPriceTypeName;

	/**
	 * 合同预控不含税单价
	 */
	@TableField("control_price")
	private BigDecimal controlPrice;

	/**
	 * 合同预控含税单价
	 */
	@TableField("control_tax_price")
	private BigDecimal controlTaxPrice;

	/**
	 * 合同预控税率(税率dec(4,1)*100)
	 */
	@TableField("control_tax_rate")
	private BigDecimal controlTaxRate;

	/**
	 * 合同预控含税金额
	 */
	@TableField("control_tax_mny")
	private BigDecimal controlTaxMny;

	/**
	 * 合同预控不含税金额
	 */
	@TableField("control_mny")
	private BigDecimal controlMny;

	/**
	 * 合同预控税额
	 */
	@TableField("control_tax")
	private BigDecimal controlTax;

	/**
	 * 不含税差额单价
	 */
	@TableField("diff_tax_price")
	private BigDecimal diffTaxPrice;

	/**
	 * 不含税差额金额
	 */
	@TableField("diff_price")
	private BigDecimal diffPrice;

	/**
	 * 甲供材设备不含税单价
	 */
	@TableField("final_price")
	private BigDecimal finalPrice;

	/**
	 * 甲供材设备税率(%)
	 */
	@TableField("final_tax_rate")
	private BigDecimal finalTaxRate;

	/**
	 * 甲供材设备含税单价
	 */
	@TableField("final_tax_price")
	private BigDecimal finalTaxPrice;

	/**
	 * 甲供材设备含税金额
	 */
	@TableField("final_tax_mny")
	private BigDecimal finalTaxMny;

	/**
	 * 甲供材设备差额单价
	 */
	@TableField("final_diff_price")
	private BigDecimal finalDiffPrice;

	/**
	 * 甲供材设备差额金额
	 */
	@TableField("final_diff_tax_price")
	private BigDecimal finalDiffTaxPrice;

	/**
	 * 分包不含税单价
	 */
	@TableField("branch_price")
	private BigDecimal branchPrice;

	/**
	 * 分包税率(%)
	 */
	@TableField("branch_tax_rate")
	private BigDecimal branchTaxRate;

	/**
	 * 分包含税单价
	 */
	@TableField("branch_tax_price")
	private BigDecimal branchTaxPrice;

	/**
	 * 分包含税金额
	 */
	@TableField("branch_tax_mny")
	private BigDecimal branchTaxMny;

	/**
	 * 分包差额单价
	 */
	@TableField("branch_diff_price")
	private BigDecimal branchDiffPrice;

	/**
	 * 分包差额金额
	 */
	@TableField("branch_diff_tax_price")
	private BigDecimal branchDiffTaxPrice;

	/**
	 * 财务签证/其他零星不含税单价
	 */
	@TableField("master_price")
	private BigDecimal masterPrice;

	/**
	 * 财务签证/其他零星税率(%)
	 */
	@TableField("master_tax_rate")
	private BigDecimal masterTaxRate;

	/**
	 * 财务签证/其他零星含税单价
	 */
	@TableField("master_tax_price")
	private BigDecimal masterTaxPrice;

	/**
	 * 财务签证/其他零星含税金额
	 */
	@TableField("master_tax_mny")
	private BigDecimal masterTaxMny;

	/**
	 * 财务签证/其他零星差额单价
	 */
	@TableField("master_diff_price")
	private BigDecimal masterDiffPrice;

	/**
	 * 财务签证/其他零星差额金额
	 */
	@TableField("master_diff_tax_price")
	private BigDecimal masterDiffTaxPrice;

	/**
	 * This maps to final_mny and, like branchMny and masterMny below, is never derived here.
	 * Changing finalPrice, projectNum or any other field leaves this value as it was last set.
	 */
	@TableField("final_mny")
	private BigDecimal finalMny;

	/**
	 * This maps to branch_mny and is written only by setBranchMny, which stores the caller's value
	 * as is, including null.
	 */
	@TableField("branch_mny")
	private BigDecimal branchMny;

	/**
	 * This maps to master_mny. It is a separate stored value, so it can disagree with masterPrice
	 * or masterTaxMny unless callers set them together.
	 */
	@TableField("master_mny")
	private BigDecimal masterMny;

	/**
	 * These accessors sit above the field they serve; Java allows members in any order, so moving
	 * them changes neither behaviour nor the column mapping.
	 */
	public BigDecimal getUseDateMonth() {
		return useDateMonth;
	}

	public void setUseDateMonth(BigDecimal useDateMonth) {
		this.useDateMonth = useDateMonth;
	}

	/**
	 * This is a BigDecimal mapped to use_date_month, so it can hold fractional values such as 1.5,
	 * and it stays null until a caller or the mapper fills it.
	 */
	@TableField("use_date_month")
	private BigDecimal useDateMonth;

	public BigDecimal getNewNum() {
		return newNum;
	}

	public void setNewNum(BigDecimal newNum) {
		this.newNum = newNum;
	}

	/**
	 * This maps to new_num and is independent of projectNum; setting one never updates the other.
	 */
	@TableField("new_num")
	private BigDecimal newNum;

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	/**
	 * This is an Integer rather than an int, so an unset sort is null, not 0. Code that orders
	 * rows by getSort must place nulls itself, because unboxing a null Integer in a comparison
	 * throws NullPointerException.
	 */
	@TableField("sort")
	private Integer sort;	//排序

	public BigDecimal getFinalMny() {
		return finalMny;
	}

	/**
	 * The value is stored without rounding or scale adjustment, so 12.5 and 12.50 are kept with
	 * the scale the caller passed.
	 */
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
	 * 设置：经管计划id
	 */
	public void setControlId(Long controlId) {
		// The id is stored as given; nothing here checks that it refers to an existing plan row,
		// so null or unknown ids are accepted.
		this.controlId = controlId;
	}
	/**
	 * 获取：经管计划id
	 */
	public Long getControlId() {
		return controlId;
	}
	/**
	 * 设置：来源类型，0-工期，1-合同
	 */
	public void setSourceType(Integer sourceType) {
		// Any Integer is accepted, including null and values other than the documented 0 and 1, so
		// code branching on this code should handle other values too.
		this.sourceType = sourceType;
	}
	/**
	 * 获取：来源类型，0-工期，1-合同
	 */
	public Integer getSourceType() {
		return sourceType;
	}
	/**
	 * 设置：关联来源id
	 */
	public void setSourceId(Long sourceId) {
		// Nothing here checks that sourceId matches the kind named by sourceType; the two are set
		// independently.
		this.sourceId = sourceId;
	}
	/**
	 * 获取：关联来源id
	 */
	public Long getSourceId() {
		return sourceId;
	}
	/**
	 * 设置：关联文件类型id
	 */
	public void setDocCategoryId(Long docCategoryId) {
		this.docCategoryId = docCategoryId;
	}
	/**
	 * 获取：关联文件类型id
	 */
	public Long getDocCategoryId() {
		return docCategoryId;
	}
	/**
	 * 设置：关联文件类型名称
	 */
	public void setDocCategoryName(String docCategoryName) {
		this.docCategoryName = docCategoryName;
	}
	/**
	 * 获取：关联文件类型名称
	 */
	public String getDocCategoryName() {
		return docCategoryName;
	}
	/**
	 * 设置：关联文件(或形象进度任务)id
	 */
	public void setDocId(Long docId) {
		this.docId = docId;
	}
	/**
	 * 获取：关联文件(或形象进度任务)id
	 */
	public Long getDocId() {
		return docId;
	}
	/**
	 * 设置：编码
	 */
	public void setDetailCode(String detailCode) {
		this.detailCode = detailCode;
	}
	/**
	 * 获取：编码
	 */
	public String getDetailCode() {
		return detailCode;
	}
	/**
	 * 设置：名称
	 */
	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}
	/**
	 * 获取：名称
	 */
	public String getDetailName() {
		return detailName;
	}
	/**
	 * 设置：工作内容
	 */
	public void setWorkContent(String workContent) {
		this.workContent = workContent;
	}
	/**
	 * 获取：工作内容
	 */
	public String getWorkContent() {
		return workContent;
	}
	/**
	 * 设置：明细计量规则
	 */
	public void setDetailMeasurementRules(String detailMeasurementRules) {
		this.detailMeasurementRules = detailMeasurementRules;
	}
	/**
	 * 获取：明细计量规则
	 */
	public String getDetailMeasurementRules() {
		return detailMeasurementRules;
	}
	/**
	 * 设置：单位id
	 */
	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}
	/**
	 * 获取：单位id
	 */
	public Long getUnitId() {
		return unitId;
	}
	/**
	 * 设置：单位
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}
	/**
	 * 获取：单位
	 */
	public String getUnit() {
		return unit;
	}
	/**
	 * 设置：总工程量
	 */
	public void setProjectNum(BigDecimal projectNum) {
		// Compare quantities with compareTo, not equals. BigDecimal.equals also compares scale, so
		// 10.0 and 10.00 are unequal under equals, while compareTo returns 0.
		this.projectNum = projectNum;
	}
	/**
	 * 获取：总工程量
	 */
	public BigDecimal getProjectNum() {
		// This returns null when the quantity is unset, so arithmetic such as
		// getProjectNum().multiply(...) needs a null check first.
		return projectNum;
	}
	/**
	 * 设置：费用预控不含税单价
	 */
	public void setCostPrice(BigDecimal costPrice) {
		// Setting a unit price does not touch costMny, costTaxPrice, costTaxMny or costTax. For
		// example, changing costPrice from 100 to 120 leaves costMny at its old value until a
		// caller sets it again.
		this.costPrice = costPrice;
	}
	/**
	 * 获取：费用预控不含税单价
	 */
	public BigDecimal getCostPrice() {
		return costPrice;
	}
	/**
	 * 设置：费用预控税率(%)
	 */
	public void setCostTaxRate(BigDecimal costTaxRate) {
		// The rate is kept exactly as passed. The class applies no range check, so negative values
		// or values above 100 are stored unchanged.
		this.costTaxRate = costTaxRate;
	}
	/**
	 * 获取：费用预控税率(%)
	 */
	public BigDecimal getCostTaxRate() {
		return costTaxRate;
	}
	/**
	 * 设置：费用预控不含税金额
	 */
	public void setCostMny(BigDecimal costMny) {
		this.costMny = costMny;
	}
	/**
	 * 获取：费用预控不含税金额
	 */
	public BigDecimal getCostMny() {
		return costMny;
	}
	/**
	 * 设置：费用预控含税单价
	 */
	public void setCostTaxPrice(BigDecimal costTaxPrice) {
		this.costTaxPrice = costTaxPrice;
	}
	/**
	 * 获取：费用预控含税单价
	 */
	public BigDecimal getCostTaxPrice() {
		return costTaxPrice;
	}
	/**
	 * 设置：费用预控含税金额
	 */
	public void setCostTaxMny(BigDecimal costTaxMny) {
		this.costTaxMny = costTaxMny;
	}
	/**
	 * 获取：费用预控含税金额
	 */
	public BigDecimal getCostTaxMny() {
		return costTaxMny;
	}
	/**
	 * 设置：费用预控税额
	 */
	public void setCostTax(BigDecimal costTax) {
		this.costTax = costTax;
	}
	/**
	 * 获取：费用预控税额
	 */
	public BigDecimal getCostTax() {
		return costTax;
	}
	/**
	 * 设置：变更类型（全专业增减：0，分包内部增减：1，分包外部增减：2）
	 */
	public void setChangeType(Integer changeType) {
		// Any Integer is accepted, including null and values outside the documented 0 to 2 codes,
		// so callers switching on it need a default branch.
		this.changeType = changeType;
	}
	/**
	 * 获取：变更类型（全专业增减：0，分包内部增减：1，分包外部增减：2）
	 */
	public Integer getChangeType() {
		return changeType;
	}
	/**
	 * 设置：变更类型描述
	 */
	public void setChangeTypeDesc(String changeTypeDesc) {
		// The description is stored separately from changeType; setting either one leaves the
		// other unchanged, so they can drift apart.
		this.changeTypeDesc = changeTypeDesc;
	}
	/**
	 * 获取：变更类型描述
	 */
	public String getChangeTypeDesc() {
		return changeTypeDesc;
	}
	/**
	 * 设置：分包id
	 */
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	/**
	 * 获取：分包id
	 */
	public Long getTargetId() {
		return targetId;
	}
	/**
	 * 设置：说明
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * 获取：说明
	 */
	public String getMemo() {
		return memo;
	}
	/**
	 * 设置：父节点id
	 */
	public void setParentId(Long parentId) {
		// The parent is held only as an id, with no reference to a parent object, so any tree
		// assembly happens outside this class. A null value is stored like any other.
		this.parentId = parentId;
	}
	/**
	 * 获取：父节点id
	 */
	public Long getParentId() {
		return parentId;
	}
	/**
	 * 设置：treeindex
	 */
	public void setTreeIndex(String treeIndex) {
		// treeIndex is not derived from parentId here. When a row moves under another parent,
		// callers must update both fields, or the two will describe different positions.
		this.treeIndex = treeIndex;
	}
	/**
	 * 获取：treeindex
	 */
	public String getTreeIndex() {
		return treeIndex;
	}
	/**
	 * 设置：内部编码
	 */
	public void setDocInnerCode(String docInnerCode) {
		this.docInnerCode = docInnerCode;
	}
	/**
	 * 获取：内部编码
	 */
	public String getDocInnerCode() {
		return docInnerCode;
	}
	/**
	 * 设置：价格类型
	 */
	public void setDocPriceTypeName(String docPriceTypeName) {
		this.docPriceTypeName = docPriceTypeName;
	}
	/**
	 * 获取：价格类型
	 */
	public String getDocPriceTypeName() {
		return docPriceTypeName;
	}
	/**
	 * 设置：合同预控不含税单价
	 */
	public void setControlPrice(BigDecimal controlPrice) {
		this.controlPrice = controlPrice;
	}
	/**
	 * 获取：合同预控不含税单价
	 */
	public BigDecimal getControlPrice() {
		return controlPrice;
	}
	/**
	 * 设置：合同预控含税单价
	 */
	public void setControlTaxPrice(BigDecimal controlTaxPrice) {
		this.controlTaxPrice = controlTaxPrice;
	}
	/**
	 * 获取：合同预控含税单价
	 */
	public BigDecimal getControlTaxPrice() {
		return controlTaxPrice;
	}
	/**
	 * 设置：合同预控税率(税率dec(4,1)*100)
	 */
	public void setControlTaxRate(BigDecimal controlTaxRate) {
		// As with the other rate fields, the value is stored unconverted; any scaling described by
		// the field's comment is up to the code that writes it.
		this.controlTaxRate = controlTaxRate;
	}
	/**
	 * 获取：合同预控税率(税率dec(4,1)*100)
	 */
	public BigDecimal getControlTaxRate() {
		return controlTaxRate;
	}
	/**
	 * 设置：合同预控含税金额
	 */
	public void setControlTaxMny(BigDecimal controlTaxMny) {
		this.controlTaxMny = controlTaxMny;
	}
	/**
	 * 获取：合同预控含税金额
	 */
	public BigDecimal getControlTaxMny() {
		return controlTaxMny;
	}
	/**
	 * 设置：合同预控不含税金额
	 */
	public void setControlMny(BigDecimal controlMny) {
		this.controlMny = controlMny;
	}
	/**
	 * 获取：合同预控不含税金额
	 */
	public BigDecimal getControlMny() {
		return controlMny;
	}
	/**
	 * 设置：合同预控税额
	 */
	public void setControlTax(BigDecimal controlTax) {
		this.controlTax = controlTax;
	}
	/**
	 * 获取：合同预控税额
	 */
	public BigDecimal getControlTax() {
		return controlTax;
	}
	/**
	 * 设置：不含税差额单价
	 */
	public void setDiffTaxPrice(BigDecimal diffTaxPrice) {
		// The column is fixed by @TableField as diff_tax_price, so renaming this Java field would
		// not change which column it reads or writes.
		this.diffTaxPrice = diffTaxPrice;
	}
	/**
	 * 获取：不含税差额单价
	 */
	public BigDecimal getDiffTaxPrice() {
		return diffTaxPrice;
	}
	/**
	 * 设置：不含税差额金额
	 */
	public void setDiffPrice(BigDecimal diffPrice) {
		// diffPrice and diffTaxPrice are set independently; neither is computed from the control
		// or cost figures.
		this.diffPrice = diffPrice;
	}
	/**
	 * 获取：不含税差额金额
	 */
	public BigDecimal getDiffPrice() {
		return diffPrice;
	}
	/**
	 * 设置：甲供材设备不含税单价
	 */
	public void setFinalPrice(BigDecimal finalPrice) {
		this.finalPrice = finalPrice;
	}
	/**
	 * 获取：甲供材设备不含税单价
	 */
	public BigDecimal getFinalPrice() {
		return finalPrice;
	}
	/**
	 * 设置：甲供材设备税率(%)
	 */
	public void setFinalTaxRate(BigDecimal finalTaxRate) {
		this.finalTaxRate = finalTaxRate;
	}
	/**
	 * 获取：甲供材设备税率(%)
	 */
	public BigDecimal getFinalTaxRate() {
		return finalTaxRate;
	}
	/**
	 * 设置：甲供材设备含税单价
	 */
	public void setFinalTaxPrice(BigDecimal finalTaxPrice) {
		this.finalTaxPrice = finalTaxPrice;
	}
	/**
	 * 获取：甲供材设备含税单价
	 */
	public BigDecimal getFinalTaxPrice() {
		return finalTaxPrice;
	}
	/**
	 * 设置：甲供材设备含税金额
	 */
	public void setFinalTaxMny(BigDecimal finalTaxMny) {
		this.finalTaxMny = finalTaxMny;
	}
	/**
	 * 获取：甲供材设备含税金额
	 */
	public BigDecimal getFinalTaxMny() {
		return finalTaxMny;
	}
	/**
	 * 设置：甲供材设备差额单价
	 */
	public void setFinalDiffPrice(BigDecimal finalDiffPrice) {
		this.finalDiffPrice = finalDiffPrice;
	}
	/**
	 * 获取：甲供材设备差额单价
	 */
	public BigDecimal getFinalDiffPrice() {
		return finalDiffPrice;
	}
	/**
	 * 设置：甲供材设备差额金额
	 */
	public void setFinalDiffTaxPrice(BigDecimal finalDiffTaxPrice) {
		// This maps to final_diff_tax_price through its annotation; the getter and setter names
		// follow the field, not the column.
		this.finalDiffTaxPrice = finalDiffTaxPrice;
	}
	/**
	 * 获取：甲供材设备差额金额
	 */
	public BigDecimal getFinalDiffTaxPrice() {
		return finalDiffTaxPrice;
	}
	/**
	 * 设置：分包不含税单价
	 */
	public void setBranchPrice(BigDecimal branchPrice) {
		this.branchPrice = branchPrice;
	}
	/**
	 * 获取：分包不含税单价
	 */
	public BigDecimal getBranchPrice() {
		return branchPrice;
	}
	/**
	 * 设置：分包税率(%)
	 */
	public void setBranchTaxRate(BigDecimal branchTaxRate) {
		this.branchTaxRate = branchTaxRate;
	}
	/**
	 * 获取：分包税率(%)
	 */
	public BigDecimal getBranchTaxRate() {
		return branchTaxRate;
	}
	/**
	 * 设置：分包含税单价
	 */
	public void setBranchTaxPrice(BigDecimal branchTaxPrice) {
		this.branchTaxPrice = branchTaxPrice;
	}
	/**
	 * 获取：分包含税单价
	 */
	public BigDecimal getBranchTaxPrice() {
		return branchTaxPrice;
	}
	/**
	 * 设置：分包含税金额
	 */
	public void setBranchTaxMny(BigDecimal branchTaxMny) {
		this.branchTaxMny = branchTaxMny;
	}
	/**
	 * 获取：分包含税金额
	 */
	public BigDecimal getBranchTaxMny() {
		return branchTaxMny;
	}
	/**
	 * 设置：分包差额单价
	 */
	public void setBranchDiffPrice(BigDecimal branchDiffPrice) {
		this.branchDiffPrice = branchDiffPrice;
	}
	/**
	 * 获取：分包差额单价
	 */
	public BigDecimal getBranchDiffPrice() {
		return branchDiffPrice;
	}
	/**
	 * 设置：分包差额金额
	 */
	public void setBranchDiffTaxPrice(BigDecimal branchDiffTaxPrice) {
		// Like its final and master counterparts, this is stored without reference to branchPrice
		// or branchTaxPrice.
		this.branchDiffTaxPrice = branchDiffTaxPrice;
	}
	/**
	 * 获取：分包差额金额
	 */
	public BigDecimal getBranchDiffTaxPrice() {
		return branchDiffTaxPrice;
	}
	/**
	 * 设置：财务签证/其他零星不含税单价
	 */
	public void setMasterPrice(BigDecimal masterPrice) {
		this.masterPrice = masterPrice;
	}
	/**
	 * 获取：财务签证/其他零星不含税单价
	 */
	public BigDecimal getMasterPrice() {
		return masterPrice;
	}
	/**
	 * 设置：财务签证/其他零星税率(%)
	 */
	public void setMasterTaxRate(BigDecimal masterTaxRate) {
		this.masterTaxRate = masterTaxRate;
	}
	/**
	 * 获取：财务签证/其他零星税率(%)
	 */
	public BigDecimal getMasterTaxRate() {
		return masterTaxRate;
	}
	/**
	 * 设置：财务签证/其他零星含税单价
	 */
	public void setMasterTaxPrice(BigDecimal masterTaxPrice) {
		this.masterTaxPrice = masterTaxPrice;
	}
	/**
	 * 获取：财务签证/其他零星含税单价
	 */
	public BigDecimal getMasterTaxPrice() {
		return masterTaxPrice;
	}
	/**
	 * 设置：财务签证/其他零星含税金额
	 */
	public void setMasterTaxMny(BigDecimal masterTaxMny) {
		this.masterTaxMny = masterTaxMny;
	}
	/**
	 * 获取：财务签证/其他零星含税金额
	 */
	public BigDecimal getMasterTaxMny() {
		return masterTaxMny;
	}
	/**
	 * 设置：财务签证/其他零星差额单价
	 */
	public void setMasterDiffPrice(BigDecimal masterDiffPrice) {
		this.masterDiffPrice = masterDiffPrice;
	}
	/**
	 * 获取：财务签证/其他零星差额单价
	 */
	public BigDecimal getMasterDiffPrice() {
		return masterDiffPrice;
	}
	/**
	 * 设置：财务签证/其他零星差额金额
	 */
	public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
		// This maps to master_diff_tax_price and, like every setter here, overwrites the previous
		// value, even with null.
		this.masterDiffTaxPrice = masterDiffTaxPrice;
	}
	/**
	 * 获取：财务签证/其他零星差额金额
	 */
	public BigDecimal getMasterDiffTaxPrice() {
		// This returns the stored reference. BigDecimal is immutable, so callers cannot alter this
		// field through the returned value and must call the setter to change it.
		return masterDiffTaxPrice;
	}
}
