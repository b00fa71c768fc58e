/*
 * Maps one row of the ejc_prosub_control_detail_change_his_five table to a Java object through
 * MyBatis-Plus annotations. It extends BaseEntity and adds the columns listed below. Each column
 * has a private field and a plain getter and setter, with no computation between fields.
 * Persistence code reads and writes rows through these accessors.
 */
package com.lorlalio.business.control.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus builds its SQL against this table name rather than the class name, so renaming the
 * class leaves the mapping unchanged.
 */
@TableName(value = "ejc_prosub_control_detail_change_his_five")
public class ControlDetailChangeHisFiveEntity extends BaseEntity {

	/**
	 * Java serialization uses this value to match serialized forms to the class, so keeping it
	 * fixed lets earlier serialized instances still load after fields are added.
	 */
	private static final long serialVersionUID = 1L;
	@TableField(value="control_id")
	private Long controlId;
	@TableField(value="two_source_type")
	private Integer twoSourceType;
	@TableField(value="source_id")
	private Long sourceId;
	@TableField(value="doc_category_id")
	private Long docCategoryId;
	@TableField(value="doc_category_name")
	private String docCategoryName;
	@TableField(value="doc_id")
	private Long docId;
	@TableField(value="detail_code")
	private String detailCode;
	@TableField(value="detail_name")
	private String detailName;
	@TableField(value="work_content")
	private String workContent;
	@TableField(value="detail_measurement_rules")
	private String detailMeasurementRules;
	@TableField(value="unit_id")
	private Long unitId;
	@TableField(value="unit")
	private String unit;
	/**
	 * Quantities and amounts are BigDecimal, which holds exact decimals. Compare them with
	 * compareTo, because equals also checks scale: 2.0 and 2.00 are not equal under equals, but
	 * compareTo returns 0.
	 */
	@TableField(value="project_num")
	private BigDecimal projectNum;
	/**
	 * The cost price, rate, amount and tax fields are stored independently. Nothing here derives
	 * costTaxMny or costTax from the others, so any caller that changes one value must set the
	 * related values itself.
	 */
	@TableField(value="cost_price")
	private BigDecimal costPrice;
	@TableField(value="cost_tax_rate")
	private BigDecimal costTaxRate;
	@TableField(value="cost_mny")
	private BigDecimal costMny;
	@TableField(value="cost_tax_price")
	private BigDecimal costTaxPrice;
	@TableField(value="cost_tax_mny")
	private BigDecimal costTaxMny;
	@TableField(value="cost_tax")
	private BigDecimal costTax;
	/**
	 * changeType and changeTypeDesc are separate columns, and neither setter updates the other.
	 * Writers must keep the pair consistent themselves.
	 */
	@TableField(value="change_type")
	private Integer changeType;
	@TableField(value="change_type_desc")
	private String changeTypeDesc;
	@TableField(value="target_id")
	private Long targetId;
	@TableField(value="memo")
	private String memo;
	/**
	 * parentId, leafFlag and treeIndex carry a tree position for the row. This class stores
	 * whatever it is given and does not check that a leaf has no children or that treeIndex
	 * matches parentId.
	 */
	@TableField(value="parent_id")
	private Long parentId;
	@TableField(value="leaf_flag")
	private Integer leafFlag;
	@TableField(value="tree_index")
	private String treeIndex;
	@TableField(value="doc_inner_code")
	private String docInnerCode;
	@TableField(value="doc_price_type_name")
	private String docPriceTypeName;
	/**
	 * The branch_ group repeats the price, rate and amount pattern of the cost group. Like that
	 * group, each value is set separately with no calculation between them.
	 */
	@TableField(value = "branch_price")
	private BigDecimal branchPrice;
	@TableField(value = "branch_tax_rate")
	private BigDecimal branchTaxRate;
	@TableField(value = "branch_tax_price")
	private BigDecimal branchTaxPrice;
	@TableField(value = "branch_tax_mny")
	private BigDecimal branchTaxMny;
	/**
	 * The master_ group follows the same pattern, again with no link to the branch or cost values.
	 */
	@TableField(value = "master_price")
	private BigDecimal masterPrice;
	@TableField(value = "master_tax_rate")
	private BigDecimal masterTaxRate;
	@TableField(value = "master_tax_price")
	private BigDecimal masterTaxPrice;
	@TableField(value = "master_tax_mny")
	private BigDecimal masterTaxMny;
	/**
	 * The unprefixed price, tax_rate, tax_price and tax_mny columns form a fourth group with the
	 * same independent storage.
	 */
	@TableField(value = "price")
	private BigDecimal price;
	@TableField(value = "tax_rate")
	private BigDecimal taxRate;
	@TableField(value = "tax_price")
	private BigDecimal taxPrice;
	@TableField(value = "tax_mny")
	private BigDecimal taxMny;
	/**
	 * These tax and amount columns are declared apart from their groups. Column mapping comes from
	 * each annotation, not from where the field sits in the class.
	 */
	@TableField(value = "branch_tax")
	private BigDecimal branchTax;
	@TableField(value = "master_tax")
	private BigDecimal masterTax;
	@TableField(value = "branch_mny")
	private BigDecimal branchMny;
	@TableField(value = "master_mny")
	private BigDecimal masterMny;
	/**
	 * sort is an Integer, so a row may have no sort value (null). Any ordering by it has to handle
	 * that case.
	 */
	@TableField(value="sort")
	private Integer sort;

	/**
	 * The accessors for the fields declared last appear first. This order has no effect on
	 * behaviour, since each pair only reads or assigns its own field.
	 */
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

	public BigDecimal getMasterTax() {
		return masterTax;
	}

	public void setMasterTax(BigDecimal masterTax) {
		this.masterTax = masterTax;
	}

	public BigDecimal getBranchTax() {
		return branchTax;
	}

	public void setBranchTax(BigDecimal branchTax) {
		this.branchTax = branchTax;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Long getControlId() {
		return this.controlId;
	}

	public void setControlId(Long controlId) {
		this.controlId = controlId;
	}
	public Integer getTwoSourceType() {
		return this.twoSourceType;
	}

	public void setTwoSourceType(Integer twoSourceType) {
		this.twoSourceType = twoSourceType;
	}
	public Long getSourceId() {
		return this.sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}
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
	public Long getUnitId() {
		return this.unitId;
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
	 * BigDecimal is immutable, so returning the stored reference cannot let a caller change this
	 * entity's quantity. Only setProjectNum can replace it.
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
	public BigDecimal getCostTax() {
		return this.costTax;
	}

	public void setCostTax(BigDecimal costTax) {
		this.costTax = costTax;
	}
	/**
	 * Setting a new changeType leaves changeTypeDesc as it was. A later save would write both
	 * values as they stand.
	 */
	public Integer getChangeType() {
		return this.changeType;
	}

	public void setChangeType(Integer changeType) {
		this.changeType = changeType;
	}
	public String getChangeTypeDesc() {
		return this.changeTypeDesc;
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
	 * The setter accepts any Long, including null or this row's own id. No check ties it to an
	 * existing parent.
	 */
	public Long getParentId() {
		return this.parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public Integer getLeafFlag() {
		return this.leafFlag;
	}

	public void setLeafFlag(Integer leafFlag) {
		this.leafFlag = leafFlag;
	}
	public String getTreeIndex() {
		return this.treeIndex;
	}

	public void setTreeIndex(String treeIndex) {
		this.treeIndex = treeIndex;
	}
	public String getDocInnerCode() {
		return this.docInnerCode;
	}

	public void setDocInnerCode(String docInnerCode) {
		this.docInnerCode = docInnerCode;
	}
	public String getDocPriceTypeName() {
		return this.docPriceTypeName;
	}

	public void setDocPriceTypeName(String docPriceTypeName) {
		this.docPriceTypeName = docPriceTypeName;
	}

	/**
	 * The branch accessors pass values straight through, so a null stored here comes back as null
	 * and the caller must handle it.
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
	 * The price accessors have no fallback to the branch or master values. An unset price returns
	 * null.
	 */
	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getTaxPrice() {
		return taxPrice;
	}

	public void setTaxPrice(BigDecimal taxPrice) {
		this.taxPrice = taxPrice;
	}

	public BigDecimal getTaxMny() {
		return taxMny;
	}

	/**
	 * The setter stores the given reference with no rounding or scale adjustment. The scale of the
	 * value passed in is what the entity holds.
	 */
	public void setTaxMny(BigDecimal taxMny) {
		this.taxMny = taxMny;
	}
}
