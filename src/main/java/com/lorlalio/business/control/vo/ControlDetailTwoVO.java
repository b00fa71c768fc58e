package com.lorlalio.business.control.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 受控单计划变更单预算清单VO对象
 *
 */
public class ControlDetailTwoVO extends BaseVO {

	/**
	 * Java serialization compares this value when an instance is read back. Changing it makes
	 * copies serialized under the old value fail to load, while adding or removing fields without
	 * changing it does not. Every field below is a wrapper or reference type with no initial
	 * value, so a new instance reports null for all of them, not zero.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 受控单ID
     */
	private Long controlId;

    /**
     * 预算清单来源类型,1计划变更单,2采购申请单,3自行采买收集
     */
	private Integer twoSourceType;

    /**
     * 来源ID
     */
	private Long sourceId;

    /**
     * 预算清单分类（挂接企业清单分类）
     */
	private Long docCategoryId;

    /**
     * 预算清单分类名称
     */
	private String docCategoryName;

    /**
     * 预算清单ID（挂接企业清单）
     */
	private Long docId;

    /**
     * 清单编码（参照编码）
     */
	private String detailCode;

    /**
     * 清单名称（参照名称）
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
     * 计量单位ID
     */
	private Long unitId;

    /**
     * 计量单位
     */
	private String unit;

    /**
     * 清单数量
     */
	private BigDecimal twoProjectNum;

    /**
     * 预算清单预算单价 （不含税）
     */
	private BigDecimal twoCostPrice;

    /**
     * 预算清单预算税率
     */
	private BigDecimal twoCostTaxRate;

    /**
     * 预算清单预算合价（不含税）
     */
	private BigDecimal twoCostMny;

    /**
     * 预算清单预算单价（含税）
     */
	private BigDecimal twoCostTaxPrice;

    /**
     * 预算清单预算合价（含税）
     */
	private BigDecimal twoCostTaxMny;

    /**
     * 预算清单预算税额
     */
	private BigDecimal twoCostTax;

    /**
     * 设计变更类型,1特征,2工程量,3特征并工程量,4工程新增,5新增综合单价
     */
	private Integer twoChangeType;

    /**
     * 设计变更类型描述
     */
	private String twoChangeTypeDesc;

    /**
     * 调整前预算清单ID
     */
	private Long targetId;

    /**
     * 预算清单备注
     */
	private String twoMemo;

    /**
     * 父节点ID
     */
	private Long parentId;

    /**
     * tree_index
     */
	private String treeIndex;

    /**
     * 参照明細清单编码
     */
	private String docInnerCode;

    /**
     * 参照清单价格类型
     */
	private String docPriceTypeName;

    /**
     * 预算清单控制单价（不含税）
     */
	private BigDecimal twoControlPrice;

    /**
     * 预算清单控制单价（含税）
     */
	private BigDecimal twoControlTaxPrice;

    /**
     * 预算清单控制税率
     */
	private BigDecimal twoControlTaxRate;

    /**
     * 预算清单控制税额
     */
	private BigDecimal twoControlTaxMny;

    /**
     * 预算清单控制合价（不含税）
     */
	private BigDecimal twoControlMny;

    /**
     * 预算清单控制净额
     */
	private BigDecimal twoControlTax;

    /**
     * 预算清单合价差（含税）
     */
	private BigDecimal twoDiffTaxPrice;

    /**
     * 预算清单合价差（不含税）
     */
	private BigDecimal twoDiffPrice;

    /**
     * 预算清单决算单价（不含税）
     */
	private BigDecimal finalPrice;

    /**
     * 预算清单决算税率
     */
	private BigDecimal finalTaxRate;

    /**
     * 预算清单决算单价（含税）
     */
	private BigDecimal finalTaxPrice;

    /**
     * 预算清单决算税额
     */
	private BigDecimal finalTaxMny;

    /**
     * 预算清单决算合价（不含税）
     */
	private BigDecimal finalDiffPrice;

    /**
     * 预算清单决算合价（含税）
     */
	private BigDecimal finalDiffTaxPrice;

    /**
     * 预算清单分包单价（不含税）
     */
	private BigDecimal branchPrice;

    /**
     * 预算清单分包税率
     */
	private BigDecimal branchTaxRate;

    /**
     * 预算清单分包单价（含税）
     */
	private BigDecimal branchTaxPrice;

    /**
     * 预算清单分包税额
     */
	private BigDecimal branchTaxMny;

    /**
     * 预算清单分包合价（不含税）
     */
	private BigDecimal branchDiffPrice;

    /**
     * 预算清单分包合价（含税）
     */
	private BigDecimal branchDiffTaxPrice;

    /**
     * 预算清单主材单价（不含税）
     */
	private BigDecimal masterPrice;

    /**
     * 预算清单主材税率
     */
	private BigDecimal masterTaxRate;

    /**
     * 预算清单主材单价（含税）
     */
	private BigDecimal masterTaxPrice;

    /**
     * 预算清单主材税额
     */
	private BigDecimal masterTaxMny;

    /**
     * 预算清单主材合价（不含税）
     */
	private BigDecimal masterDiffPrice;

    /**
     * 预算清单主材合价（含税）
     */
	private BigDecimal masterDiffTaxPrice;

	/**
	 * 是否符合合约规划
	 */
	private String isMatch;

	/**
	 * 次数
	 */
	private Integer sort;

	/**
	 * 预算清单决算合价
	 */
	private BigDecimal finalMny;
	/**
	 * 预算清单分包合价（含税）
	 */
	private BigDecimal branchMny;
	/**
	 * 主材合价（含税）
	 */
	private BigDecimal masterMny;

	/**
	 * 累计计价工程量(决算工程量)
	 */
	private BigDecimal twoUseDateMonth;

	/**
	 * 累计未完工程量
	 */
	private BigDecimal twoNewNum;



	/**
	 * sort is an Integer, so an unset value comes back as null. Unboxing it into an int, for
	 * example inside a comparator, throws NullPointerException.
	 */
	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	/**
	 * isMatch is a free String. Nothing here limits it to a fixed set of values, so callers decide
	 * which strings count as a match.
	 */
	public String getIsMatch() {
		return isMatch;
	}

	public void setIsMatch(String isMatch) {
		this.isMatch = isMatch;
	}

	public BigDecimal getTwoUseDateMonth() {
		return twoUseDateMonth;
	}

	public void setTwoUseDateMonth(BigDecimal twoUseDateMonth) {
		this.twoUseDateMonth = twoUseDateMonth;
	}

	public BigDecimal getTwoNewNum() {
		return twoNewNum;
	}

	public void setTwoNewNum(BigDecimal twoNewNum) {
		this.twoNewNum = twoNewNum;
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
	 * 获取受控单ID
	 * @return controlId
	 */
	public Long getControlId() {
		// controlId is not required by this class. A row can exist with a null controlId until a
		// caller assigns one.
		return this.controlId;
	}

	/**
	 * 设置受控单ID
	 * @param controlId
	 */
	public void setControlId(Long controlId) {
		this.controlId = controlId;
	}
	/**
	 * 获取预算清单来源类型,1计划变更单,2采购申请单,3自行采买收集
	 * @return twoSourceType
	 */
	public Integer getTwoSourceType() {
		// The codes 1 to 3 listed above are not checked here. Any Integer, including null or an
		// unlisted code, is stored as given.
		return this.twoSourceType;
	}

	/**
	 * 设置预算清单来源类型,1计划变更单,2采购申请单,3自行采买收集
	 * @param twoSourceType
	 */
	public void setTwoSourceType(Integer twoSourceType) {
		this.twoSourceType = twoSourceType;
	}
	/**
	 * 获取来源ID
	 * @return sourceId
	 */
	public Long getSourceId() {
		return this.sourceId;
	}

	/**
	 * 设置来源ID
	 * @param sourceId
	 */
	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}
	/**
	 * 获取预算清单分类（挂接企业清单分类）
	 * @return docCategoryId
	 */
	public Long getDocCategoryId() {
		return this.docCategoryId;
	}

	/**
	 * 设置预算清单分类（挂接企业清单分类）
	 * @param docCategoryId
	 */
	public void setDocCategoryId(Long docCategoryId) {
		this.docCategoryId = docCategoryId;
	}
	/**
	 * 获取预算清单分类名称
	 * @return docCategoryName
	 */
	public String getDocCategoryName() {
		return this.docCategoryName;
	}

	/**
	 * 设置预算清单分类名称
	 * @param docCategoryName
	 */
	public void setDocCategoryName(String docCategoryName) {
		this.docCategoryName = docCategoryName;
	}
	/**
	 * 获取预算清单ID（挂接企业清单）
	 * @return docId
	 */
	public Long getDocId() {
		return this.docId;
	}

	/**
	 * 设置预算清单ID（挂接企业清单）
	 * @param docId
	 */
	public void setDocId(Long docId) {
		this.docId = docId;
	}
	/**
	 * 获取清单编码（参照编码）
	 * @return detailCode
	 */
	public String getDetailCode() {
		return this.detailCode;
	}

	/**
	 * 设置清单编码（参照编码）
	 * @param detailCode
	 */
	public void setDetailCode(String detailCode) {
		this.detailCode = detailCode;
	}
	/**
	 * 获取清单名称（参照名称）
	 * @return detailName
	 */
	public String getDetailName() {
		return this.detailName;
	}

	/**
	 * 设置清单名称（参照名称）
	 * @param detailName
	 */
	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}
	/**
	 * 获取工作内容
	 * @return workContent
	 */
	public String getWorkContent() {
		return this.workContent;
	}

	/**
	 * 设置工作内容
	 * @param workContent
	 */
	public void setWorkContent(String workContent) {
		this.workContent = workContent;
	}
	/**
	 * 获取计量规则
	 * @return detailMeasurementRules
	 */
	public String getDetailMeasurementRules() {
		return this.detailMeasurementRules;
	}

	/**
	 * 设置计量规则
	 * @param detailMeasurementRules
	 */
	public void setDetailMeasurementRules(String detailMeasurementRules) {
		this.detailMeasurementRules = detailMeasurementRules;
	}
	/**
	 * 获取计量单位ID
	 * @return unitId
	 */
	public Long getUnitId() {
		return this.unitId;
	}

	/**
	 * 设置计量单位ID
	 * @param unitId
	 */
	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}
	/**
	 * 获取计量单位
	 * @return unit
	 */
	public String getUnit() {
		return this.unit;
	}

	/**
	 * 设置计量单位
	 * @param unit
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}
	/**
	 * 获取清单数量
	 * @return twoProjectNum
	 */
	public BigDecimal getTwoProjectNum() {
		return this.twoProjectNum;
	}

	/**
	 * 设置清单数量
	 * @param twoProjectNum
	 */
	public void setTwoProjectNum(BigDecimal twoProjectNum) {
		// No scale or rounding is applied, so the value keeps whatever scale the caller passed in.
		// BigDecimal.equals treats 1.0 and 1.00 as different, so compare quantities and amounts
		// with compareTo instead.
		this.twoProjectNum = twoProjectNum;
	}
	/**
	 * 获取预算清单预算单价 （不含税）
	 * @return twoCostPrice
	 */
	public BigDecimal getTwoCostPrice() {
		return this.twoCostPrice;
	}

	/**
	 * 设置预算清单预算单价 （不含税）
	 * @param twoCostPrice
	 */
	public void setTwoCostPrice(BigDecimal twoCostPrice) {
		// The untaxed price, tax rate, tax-inclusive price, tax and totals are separate fields.
		// Setting one never recomputes the others, so a caller that changes a price or quantity
		// must also update the related totals to keep the row consistent.
		this.twoCostPrice = twoCostPrice;
	}
	/**
	 * 获取预算清单预算税率
	 * @return twoCostTaxRate
	 */
	public BigDecimal getTwoCostTaxRate() {
		return this.twoCostTaxRate;
	}

	/**
	 * 设置预算清单预算税率
	 * @param twoCostTaxRate
	 */
	public void setTwoCostTaxRate(BigDecimal twoCostTaxRate) {
		this.twoCostTaxRate = twoCostTaxRate;
	}
	/**
	 * 获取预算清单预算合价（不含税）
	 * @return twoCostMny
	 */
	public BigDecimal getTwoCostMny() {
		return this.twoCostMny;
	}

	/**
	 * 设置预算清单预算合价（不含税）
	 * @param twoCostMny
	 */
	public void setTwoCostMny(BigDecimal twoCostMny) {
		// The reference is stored as given. BigDecimal is immutable, so one value shared across
		// several rows cannot be altered through any of them.
		this.twoCostMny = twoCostMny;
	}
	/**
	 * 获取预算清单预算单价（含税）
	 * @return twoCostTaxPrice
	 */
	public BigDecimal getTwoCostTaxPrice() {
		return this.twoCostTaxPrice;
	}

	/**
	 * 设置预算清单预算单价（含税）
	 * @param twoCostTaxPrice
	 */
	public void setTwoCostTaxPrice(BigDecimal twoCostTaxPrice) {
		this.twoCostTaxPrice = twoCostTaxPrice;
	}
	/**
	 * 获取预算清单预算合价（含税）
	 * @return twoCostTaxMny
	 */
	public BigDecimal getTwoCostTaxMny() {
		return this.twoCostTaxMny;
	}

	/**
	 * 设置预算清单预算合价（含税）
	 * @param twoCostTaxMny
	 */
	public void setTwoCostTaxMny(BigDecimal twoCostTaxMny) {
		this.twoCostTaxMny = twoCostTaxMny;
	}
	/**
	 * 获取预算清单预算税额
	 * @return twoCostTax
	 */
	public BigDecimal getTwoCostTax() {
		return this.twoCostTax;
	}

	/**
	 * 设置预算清单预算税额
	 * @param twoCostTax
	 */
	public void setTwoCostTax(BigDecimal twoCostTax) {
		this.twoCostTax = twoCostTax;
	}
	/**
	 * 获取设计变更类型,1特征,2工程量,3特征并工程量,4工程新增,5新增综合单价
	 * @return twoChangeType
	 */
	public Integer getTwoChangeType() {
		// The codes 1 to 5 are not validated here. twoChangeTypeDesc is a separate field and is
		// not derived from this code, so set both together when either changes.
		return this.twoChangeType;
	}

	/**
	 * 设置设计变更类型,1特征,2工程量,3特征并工程量,4工程新增,5新增综合单价
	 * @param twoChangeType
	 */
	public void setTwoChangeType(Integer twoChangeType) {
		this.twoChangeType = twoChangeType;
	}
	/**
	 * 获取设计变更类型描述
	 * @return twoChangeTypeDesc
	 */
	public String getTwoChangeTypeDesc() {
		return this.twoChangeTypeDesc;
	}

	/**
	 * 设置设计变更类型描述
	 * @param twoChangeTypeDesc
	 */
	public void setTwoChangeTypeDesc(String twoChangeTypeDesc) {
		this.twoChangeTypeDesc = twoChangeTypeDesc;
	}
	/**
	 * 获取调整前预算清单ID
	 * @return targetId
	 */
	public Long getTargetId() {
		return this.targetId;
	}

	/**
	 * 设置调整前预算清单ID
	 * @param targetId
	 */
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	/**
	 * 获取预算清单备注
	 * @return twoMemo
	 */
	public String getTwoMemo() {
		return this.twoMemo;
	}

	/**
	 * 设置预算清单备注
	 * @param twoMemo
	 */
	public void setTwoMemo(String twoMemo) {
		this.twoMemo = twoMemo;
	}
	/**
	 * 获取父节点ID
	 * @return parentId
	 */
	public Long getParentId() {
		// parentId and treeIndex are stored independently. Nothing here keeps treeIndex in step
		// with the parent chain, so whoever moves a node must update both.
		return this.parentId;
	}

	/**
	 * 设置父节点ID
	 * @param parentId
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	/**
	 * 获取tree_index
	 * @return treeIndex
	 */
	public String getTreeIndex() {
		return this.treeIndex;
	}

	/**
	 * 设置tree_index
	 * @param treeIndex
	 */
	public void setTreeIndex(String treeIndex) {
		this.treeIndex = treeIndex;
	}
	/**
	 * 获取参照明細清单编码
	 * @return docInnerCode
	 */
	public String getDocInnerCode() {
		return this.docInnerCode;
	}

	/**
	 * 设置参照明細清单编码
	 * @param docInnerCode
	 */
	public void setDocInnerCode(String docInnerCode) {
		this.docInnerCode = docInnerCode;
	}
	/**
	 * 获取参照清单价格类型
	 * @return docPriceTypeName
	 */
	public String getDocPriceTypeName() {
		return this.docPriceTypeName;
	}

	/**
	 * 设置参照清单价格类型
	 * @param docPriceTypeName
	 */
	public void setDocPriceTypeName(String docPriceTypeName) {
		this.docPriceTypeName = docPriceTypeName;
	}
	/**
	 * 获取预算清单控制单价（不含税）
	 * @return twoControlPrice
	 */
	public BigDecimal getTwoControlPrice() {
		return this.twoControlPrice;
	}

	/**
	 * 设置预算清单控制单价（不含税）
	 * @param twoControlPrice
	 */
	public void setTwoControlPrice(BigDecimal twoControlPrice) {
		this.twoControlPrice = twoControlPrice;
	}
	/**
	 * 获取预算清单控制单价（含税）
	 * @return twoControlTaxPrice
	 */
	public BigDecimal getTwoControlTaxPrice() {
		return this.twoControlTaxPrice;
	}

	/**
	 * 设置预算清单控制单价（含税）
	 * @param twoControlTaxPrice
	 */
	public void setTwoControlTaxPrice(BigDecimal twoControlTaxPrice) {
		this.twoControlTaxPrice = twoControlTaxPrice;
	}
	/**
	 * 获取预算清单控制税率
	 * @return twoControlTaxRate
	 */
	public BigDecimal getTwoControlTaxRate() {
		return this.twoControlTaxRate;
	}

	/**
	 * 设置预算清单控制税率
	 * @param twoControlTaxRate
	 */
	public void setTwoControlTaxRate(BigDecimal twoControlTaxRate) {
		this.twoControlTaxRate = twoControlTaxRate;
	}
	/**
	 * 获取预算清单控制税额
	 * @return twoControlTaxMny
	 */
	public BigDecimal getTwoControlTaxMny() {
		return this.twoControlTaxMny;
	}

	/**
	 * 设置预算清单控制税额
	 * @param twoControlTaxMny
	 */
	public void setTwoControlTaxMny(BigDecimal twoControlTaxMny) {
		this.twoControlTaxMny = twoControlTaxMny;
	}
	/**
	 * 获取预算清单控制合价（不含税）
	 * @return twoControlMny
	 */
	public BigDecimal getTwoControlMny() {
		return this.twoControlMny;
	}

	/**
	 * 设置预算清单控制合价（不含税）
	 * @param twoControlMny
	 */
	public void setTwoControlMny(BigDecimal twoControlMny) {
		this.twoControlMny = twoControlMny;
	}
	/**
	 * 获取预算清单控制净额
	 * @return twoControlTax
	 */
	public BigDecimal getTwoControlTax() {
		return this.twoControlTax;
	}

	/**
	 * 设置预算清单控制净额
	 * @param twoControlTax
	 */
	public void setTwoControlTax(BigDecimal twoControlTax) {
		this.twoControlTax = twoControlTax;
	}
	/**
	 * 获取预算清单合价差（含税）
	 * @return twoDiffTaxPrice
	 */
	public BigDecimal getTwoDiffTaxPrice() {
		return this.twoDiffTaxPrice;
	}

	/**
	 * 设置预算清单合价差（含税）
	 * @param twoDiffTaxPrice
	 */
	public void setTwoDiffTaxPrice(BigDecimal twoDiffTaxPrice) {
		this.twoDiffTaxPrice = twoDiffTaxPrice;
	}
	/**
	 * 获取预算清单合价差（不含税）
	 * @return twoDiffPrice
	 */
	public BigDecimal getTwoDiffPrice() {
		return this.twoDiffPrice;
	}

	/**
	 * 设置预算清单合价差（不含税）
	 * @param twoDiffPrice
	 */
	public void setTwoDiffPrice(BigDecimal twoDiffPrice) {
		this.twoDiffPrice = twoDiffPrice;
	}
	/**
	 * 获取预算清单决算单价（不含税）
	 * @return finalPrice
	 */
	public BigDecimal getFinalPrice() {
		return this.finalPrice;
	}

	/**
	 * 设置预算清单决算单价（不含税）
	 * @param finalPrice
	 */
	public void setFinalPrice(BigDecimal finalPrice) {
		this.finalPrice = finalPrice;
	}
	/**
	 * 获取预算清单决算税率
	 * @return finalTaxRate
	 */
	public BigDecimal getFinalTaxRate() {
		return this.finalTaxRate;
	}

	/**
	 * 设置预算清单决算税率
	 * @param finalTaxRate
	 */
	public void setFinalTaxRate(BigDecimal finalTaxRate) {
		this.finalTaxRate = finalTaxRate;
	}
	/**
	 * 获取预算清单决算单价（含税）
	 * @return finalTaxPrice
	 */
	public BigDecimal getFinalTaxPrice() {
		return this.finalTaxPrice;
	}

	/**
	 * 设置预算清单决算单价（含税）
	 * @param finalTaxPrice
	 */
	public void setFinalTaxPrice(BigDecimal finalTaxPrice) {
		this.finalTaxPrice = finalTaxPrice;
	}
	/**
	 * 获取预算清单决算税额
	 * @return finalTaxMny
	 */
	public BigDecimal getFinalTaxMny() {
		return this.finalTaxMny;
	}

	/**
	 * 设置预算清单决算税额
	 * @param finalTaxMny
	 */
	public void setFinalTaxMny(BigDecimal finalTaxMny) {
		this.finalTaxMny = finalTaxMny;
	}
	/**
	 * 获取预算清单决算合价（不含税）
	 * @return finalDiffPrice
	 */
	public BigDecimal getFinalDiffPrice() {
		return this.finalDiffPrice;
	}

	/**
	 * 设置预算清单决算合价（不含税）
	 * @param finalDiffPrice
	 */
	public void setFinalDiffPrice(BigDecimal finalDiffPrice) {
		this.finalDiffPrice = finalDiffPrice;
	}
	/**
	 * 获取预算清单决算合价（含税）
	 * @return finalDiffTaxPrice
	 */
	public BigDecimal getFinalDiffTaxPrice() {
		return this.finalDiffTaxPrice;
	}

	/**
	 * 设置预算清单决算合价（含税）
	 * @param finalDiffTaxPrice
	 */
	public void setFinalDiffTaxPrice(BigDecimal finalDiffTaxPrice) {
		this.finalDiffTaxPrice = finalDiffTaxPrice;
	}
	/**
	 * 获取预算清单分包单价（不含税）
	 * @return branchPrice
	 */
	public BigDecimal getBranchPrice() {
		return this.branchPrice;
	}

	/**
	 * 设置预算清单分包单价（不含税）
	 * @param branchPrice
	 */
	public void setBranchPrice(BigDecimal branchPrice) {
		this.branchPrice = branchPrice;
	}
	/**
	 * 获取预算清单分包税率
	 * @return branchTaxRate
	 */
	public BigDecimal getBranchTaxRate() {
		return this.branchTaxRate;
	}

	/**
	 * 设置预算清单分包税率
	 * @param branchTaxRate
	 */
	public void setBranchTaxRate(BigDecimal branchTaxRate) {
		this.branchTaxRate = branchTaxRate;
	}
	/**
	 * 获取预算清单分包单价（含税）
	 * @return branchTaxPrice
	 */
	public BigDecimal getBranchTaxPrice() {
		return this.branchTaxPrice;
	}

	/**
	 * 设置预算清单分包单价（含税）
	 * @param branchTaxPrice
	 */
	public void setBranchTaxPrice(BigDecimal branchTaxPrice) {
		this.branchTaxPrice = branchTaxPrice;
	}
	/**
	 * 获取预算清单分包税额
	 * @return branchTaxMny
	 */
	public BigDecimal getBranchTaxMny() {
		return this.branchTaxMny;
	}

	/**
	 * 设置预算清单分包税额
	 * @param branchTaxMny
	 */
	public void setBranchTaxMny(BigDecimal branchTaxMny) {
		this.branchTaxMny = branchTaxMny;
	}
	/**
	 * 获取预算清单分包合价（不含税）
	 * @return branchDiffPrice
	 */
	public BigDecimal getBranchDiffPrice() {
		return this.branchDiffPrice;
	}

	/**
	 * 设置预算清单分包合价（不含税）
	 * @param branchDiffPrice
	 */
	public void setBranchDiffPrice(BigDecimal branchDiffPrice) {
		this.branchDiffPrice = branchDiffPrice;
	}
	/**
	 * 获取预算清单分包合价（含税）
	 * @return branchDiffTaxPrice
	 */
	public BigDecimal getBranchDiffTaxPrice() {
		return this.branchDiffTaxPrice;
	}

	/**
	 * 设置预算清单分包合价（含税）
	 * @param branchDiffTaxPrice
	 */
	public void setBranchDiffTaxPrice(BigDecimal branchDiffTaxPrice) {
		this.branchDiffTaxPrice = branchDiffTaxPrice;
	}
	/**
	 * 获取预算清单主材单价（不含税）
	 * @return masterPrice
	 */
	public BigDecimal getMasterPrice() {
		return this.masterPrice;
	}

	/**
	 * 设置预算清单主材单价（不含税）
	 * @param masterPrice
	 */
	public void setMasterPrice(BigDecimal masterPrice) {
		this.masterPrice = masterPrice;
	}
	/**
	 * 获取预算清单主材税率
	 * @return masterTaxRate
	 */
	public BigDecimal getMasterTaxRate() {
		return this.masterTaxRate;
	}

	/**
	 * 设置预算清单主材税率
	 * @param masterTaxRate
	 */
	public void setMasterTaxRate(BigDecimal masterTaxRate) {
		this.masterTaxRate = masterTaxRate;
	}
	/**
	 * 获取预算清单主材单价（含税）
	 * @return masterTaxPrice
	 */
	public BigDecimal getMasterTaxPrice() {
		return this.masterTaxPrice;
	}

	/**
	 * 设置预算清单主材单价（含税）
	 * @param masterTaxPrice
	 */
	public void setMasterTaxPrice(BigDecimal masterTaxPrice) {
		this.masterTaxPrice = masterTaxPrice;
	}
	/**
	 * 获取预算清单主材税额
	 * @return masterTaxMny
	 */
	public BigDecimal getMasterTaxMny() {
		return this.masterTaxMny;
	}

	/**
	 * 设置预算清单主材税额
	 * @param masterTaxMny
	 */
	public void setMasterTaxMny(BigDecimal masterTaxMny) {
		this.masterTaxMny = masterTaxMny;
	}
	/**
	 * 获取预算清单主材合价（不含税）
	 * @return masterDiffPrice
	 */
	public BigDecimal getMasterDiffPrice() {
		return this.masterDiffPrice;
	}

	/**
	 * 设置预算清单主材合价（不含税）
	 * @param masterDiffPrice
	 */
	public void setMasterDiffPrice(BigDecimal masterDiffPrice) {
		this.masterDiffPrice = masterDiffPrice;
	}
	/**
	 * 获取预算清单主材合价（含税）
	 * @return masterDiffTaxPrice
	 */
	public BigDecimal getMasterDiffTaxPrice() {
		return this.masterDiffTaxPrice;
	}

	/**
	 * 设置预算清单主材合价（含税）
	 * @param masterDiffTaxPrice
	 */
	public void setMasterDiffTaxPrice(BigDecimal masterDiffTaxPrice) {
		this.masterDiffTaxPrice = masterDiffTaxPrice;
	}
}
