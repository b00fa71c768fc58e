/*
 * Holds one row of data as a mutable bean with no logic of its own. Each instance field is private
 * and reached only through a getter and setter that read or assign it directly, so nothing here
 * computes, checks, rounds or defaults a value. The fields fall into ids, descriptive texts, a
 * parent id with a tree index, and several parallel groups of price, tax rate, tax and amount
 * figures with their differences. No call order is required. A caller that changes one figure in a
 * group must set the related figures itself, or the row will hold values that disagree.
 */
package com.lorlalio.business.control.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * No constructor is declared, so the default no-argument one yields an instance whose fields are
 * all null until setters fill them.
 */
public class ControlDetailChangeHisFourVO extends BaseVO {


    /**
     * Used by Java serialization if instances are serialized. Fixing it at 1 stops the identifier
     * from being derived from the field list, so adding a field does not by itself break reading
     * older serialized forms, though changing a field's type still can.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Ids are boxed Long values, so null means not set. Compare them with equals, not ==, because
     * == compares references and only matches reliably for values Long.valueOf caches, from -128
     * to 127.
     */
    private Long controlId;

    /**
     * Stored as a boxed Integer code with no range check. Unboxing a null value, as in int t =
     * vo.getFourSourceType(), throws NullPointerException.
     */
    private Integer fourSourceType;

    private Long sourceId;

    private Long docCategoryId;

    private String docCategoryName;

    private Long docId;

    private String detailCode;

    private String detailName;

    private String workContent;
    private String detailMeasurementRules;

    private Long unitId;

    private String unit;
    /**
     * BigDecimal figures are kept exactly as given, scale included. Because equals compares scale,
     * 5.0 and 5.00 are unequal, while compareTo returns 0 for that pair, so compare amounts with
     * compareTo.
     */
    private BigDecimal fourProjectNum;
    /**
     * fourCostPrice through fourCostTax are independent fields. Setting fourCostTaxRate to 0.09,
     * for example, leaves fourCostTaxPrice, fourCostTaxMny and fourCostTax unchanged.
     */
    private BigDecimal fourCostPrice;
    private BigDecimal fourCostTaxRate;
    private BigDecimal fourCostMny;
    private BigDecimal fourCostTaxPrice;
    private BigDecimal fourCostTaxMny;
    private BigDecimal fourCostTax;
    /**
     * fourChangeType and fourChangeTypeDesc are separate fields; the description is not looked up
     * from the code here, so both must be set together for them to agree.
     */
    private Integer fourChangeType;

    private String fourChangeTypeDesc;

    private Long targetId;
    private String fourMemo;

    private Long parentId;

    /**
     * treeIndex is a String. If rows are ordered with String.compareTo the order is lexical, so
     * "10" sorts before "9".
     */
    private String treeIndex;

    private String docInnerCode;

    private String docPriceTypeName;
    /**
     * The fourControl figures and the fourDiff figures below are all stored, not derived, so
     * changing fourControlPrice leaves fourDiffPrice as it was last set.
     */
    private BigDecimal fourControlPrice;
    private BigDecimal fourControlTaxPrice;
    private BigDecimal fourControlTaxRate;
    private BigDecimal fourControlTaxMny;
    private BigDecimal fourControlMny;
    private BigDecimal fourControlTax;
    private BigDecimal fourDiffTaxPrice;
    private BigDecimal fourDiffPrice;

    /**
     * 最新单价-公司经营口径不含税单价
     */
    private BigDecimal finalPrice;

    /**
     * 最新单价-公司经营口径税率
     */
    private BigDecimal finalTaxRate;
    /**
     * 最新单价-公司经营口径含税单价
     */
    private BigDecimal finalTaxPrice;

    /**
     * 最新单价-公司经营口径含税金额
     */
    private BigDecimal finalTaxMny;
    /**
     * 经营价与管控价差额（公司差额）-公司经营口径不含税单价
     */
    private BigDecimal finalDiffPrice;
    /**
     * 经营价与管控价差额（公司差额）-公司经营口径含税单价
     */
    private BigDecimal finalDiffTaxPrice;

    /**
     * 最新定价-分支机构经营口径不含税单价
     */
    private BigDecimal branchPrice;

    /**
     * 最新定价-分支机构经营口径税率
     */
    private BigDecimal branchTaxRate;
    /**
     * 最新定价-分支机构经营口径含税单价
     */
    private BigDecimal branchTaxPrice;
    /**
     * 最新定价-分支机构经营口径含税金额
     */
    private BigDecimal branchTaxMny;

    /**
     * 经营价与管控价差额（分支机构差额）- 分支机构经营口径不含税单价
     */
    private BigDecimal branchDiffPrice;
    /**
     * 经营价与管控价差额（分支机构差额）- 分支机构经营口径含税单价
     */
    private BigDecimal branchDiffTaxPrice;

    /**
     * 最新单价（创优机构） 不含税单价
     */
    private BigDecimal masterPrice;

    /**
     * 最新单价（创优机构） 税率
     */
    private BigDecimal masterTaxRate;
    /**
     * 最新单价（创优机构） 含税单价
     */
    private BigDecimal masterTaxPrice;
    /**
     * 最新单价（创优机构） 含税金额
     */
    private BigDecimal masterTaxMny;

    /**
     * 经营价与管控价差额（创优机构差额）- 创优机构经营口径不含税单价
     */
    private BigDecimal masterDiffPrice;
    /**
     * 经营价与管控价差额（创优机构差额）- 创优机构经营口径含税单价
     */
    private BigDecimal masterDiffTaxPrice;

    /**
     * 最新单价-公司经营口径税前金额
     */
    private BigDecimal finalMny;


    /**
     * 最新单价-分支机构经营口径不含税金额
     */
    private BigDecimal branchMny;

    /**
     * 最新单价-创优机构经营口径不含税金额
     */
    private BigDecimal masterMny;
    /**
     * 成本-使用期月份
     */
    private BigDecimal fourUseDateMonth;
    /**
     * 成本-新增量
     */
    private BigDecimal fourNewNum;

    /**
     * Integer rather than int, so an unset position stays null. A comparator over it needs a null
     * rule such as Comparator.nullsLast, or a null value throws during unboxing or compareTo.
     */
    private Integer sort;

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public BigDecimal getFourUseDateMonth() {
        return fourUseDateMonth;
    }

    /**
     * Being a BigDecimal, fourUseDateMonth can hold fractional counts such as 1.5; nothing here
     * limits it to whole or positive numbers.
     */
    public void setFourUseDateMonth(BigDecimal fourUseDateMonth) {
        this.fourUseDateMonth = fourUseDateMonth;
    }

    public BigDecimal getFourNewNum() {
        return fourNewNum;
    }

    public void setFourNewNum(BigDecimal fourNewNum) {
        this.fourNewNum = fourNewNum;
    }

    public BigDecimal getFinalPrice() {
        return finalPrice;
    }

    /**
     * Setting finalPrice does not touch finalMny, finalTaxPrice, finalTaxMny or finalDiffPrice;
     * each is assigned only by its own setter.
     */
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

    public BigDecimal getBranchPrice() {
        return branchPrice;
    }

    /**
     * Same rule for the branch group: branchPrice, branchTaxRate, branchTaxPrice, branchTaxMny,
     * branchMny and the branch differences change only through their own setters.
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
     * The master group follows the same pattern, so a new masterTaxRate leaves masterTaxPrice,
     * masterTaxMny and masterMny as they were.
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
		return this.controlId;
	}

	public void setControlId(Long controlId) {
		this.controlId = controlId;
	}

	public Integer getFourSourceType() {
		return this.fourSourceType;
	}

	public void setFourSourceType(Integer fourSourceType) {
		this.fourSourceType = fourSourceType;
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

	/**
	 * unit is held alongside unitId with no link between them, so a caller that changes one must
	 * change the other to keep them consistent.
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	public BigDecimal getFourProjectNum() {
		return this.fourProjectNum;
	}

	public void setFourProjectNum(BigDecimal fourProjectNum) {
		this.fourProjectNum = fourProjectNum;
	}

	public BigDecimal getFourCostPrice() {
		return this.fourCostPrice;
	}

	public void setFourCostPrice(BigDecimal fourCostPrice) {
		this.fourCostPrice = fourCostPrice;
	}

	public BigDecimal getFourCostTaxRate() {
		return this.fourCostTaxRate;
	}

	public void setFourCostTaxRate(BigDecimal fourCostTaxRate) {
		this.fourCostTaxRate = fourCostTaxRate;
	}

	public BigDecimal getFourCostMny() {
		return this.fourCostMny;
	}

	public void setFourCostMny(BigDecimal fourCostMny) {
		this.fourCostMny = fourCostMny;
	}

	public BigDecimal getFourCostTaxPrice() {
		return this.fourCostTaxPrice;
	}

	public void setFourCostTaxPrice(BigDecimal fourCostTaxPrice) {
		this.fourCostTaxPrice = fourCostTaxPrice;
	}

	public BigDecimal getFourCostTaxMny() {
		return this.fourCostTaxMny;
	}

	public void setFourCostTaxMny(BigDecimal fourCostTaxMny) {
		this.fourCostTaxMny = fourCostTaxMny;
	}

	public BigDecimal getFourCostTax() {
		return this.fourCostTax;
	}

	public void setFourCostTax(BigDecimal fourCostTax) {
		this.fourCostTax = fourCostTax;
	}

	public Integer getFourChangeType() {
		return this.fourChangeType;
	}

	public void setFourChangeType(Integer fourChangeType) {
		this.fourChangeType = fourChangeType;
	}

	public String getFourChangeTypeDesc() {
		return this.fourChangeTypeDesc;
	}

	public void setFourChangeTypeDesc(String fourChangeTypeDesc) {
		this.fourChangeTypeDesc = fourChangeTypeDesc;
	}

	public Long getTargetId() {
		return this.targetId;
	}

	/**
	 * Accepts null or any value without checking that it refers to an existing row.
	 */
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}

	public String getFourMemo() {
		return this.fourMemo;
	}

	public void setFourMemo(String fourMemo) {
		this.fourMemo = fourMemo;
	}

	public Long getParentId() {
		return this.parentId;
	}

	/**
	 * Accepts null, which a caller may need to treat as a row with no parent; nothing here checks
	 * that parentId differs from the row's own ids.
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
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

	public BigDecimal getFourControlPrice() {
		return this.fourControlPrice;
	}

	public void setFourControlPrice(BigDecimal fourControlPrice) {
		this.fourControlPrice = fourControlPrice;
	}

	public BigDecimal getFourControlTaxPrice() {
		return this.fourControlTaxPrice;
	}

	public void setFourControlTaxPrice(BigDecimal fourControlTaxPrice) {
		this.fourControlTaxPrice = fourControlTaxPrice;
	}

	public BigDecimal getFourControlTaxRate() {
		return this.fourControlTaxRate;
	}

	public void setFourControlTaxRate(BigDecimal fourControlTaxRate) {
		this.fourControlTaxRate = fourControlTaxRate;
	}

	public BigDecimal getFourControlTaxMny() {
		return this.fourControlTaxMny;
	}

	public void setFourControlTaxMny(BigDecimal fourControlTaxMny) {
		this.fourControlTaxMny = fourControlTaxMny;
	}

	public BigDecimal getFourControlMny() {
		return this.fourControlMny;
	}

	public void setFourControlMny(BigDecimal fourControlMny) {
		this.fourControlMny = fourControlMny;
	}

	public BigDecimal getFourControlTax() {
		return this.fourControlTax;
	}

	public void setFourControlTax(BigDecimal fourControlTax) {
		this.fourControlTax = fourControlTax;
	}

	public BigDecimal getFourDiffTaxPrice() {
		return this.fourDiffTaxPrice;
	}

	public void setFourDiffTaxPrice(BigDecimal fourDiffTaxPrice) {
		this.fourDiffTaxPrice = fourDiffTaxPrice;
	}

	public BigDecimal getFourDiffPrice() {
		return this.fourDiffPrice;
	}

	/**
	 * Stores the reference passed in. BigDecimal is immutable, so the caller cannot alter the
	 * stored value afterwards; replacing it requires another setter call.
	 */
	public void setFourDiffPrice(BigDecimal fourDiffPrice) {
		this.fourDiffPrice = fourDiffPrice;
	}
}
