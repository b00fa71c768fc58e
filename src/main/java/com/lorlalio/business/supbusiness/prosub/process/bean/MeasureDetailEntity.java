/*
 * Maps one row of the ejc_prosub_measure_detail table through MyBatis-Plus, binding each field to
 * the column named in its @TableField annotation, and inherits the shared columns from BaseEntity.
 * A row describes one list item of a measurement: the contract it belongs to, the item's name,
 * unit and rule, its quantity, unit prices with and without tax, current and cumulative measured
 * amounts, the money totals and tax rate, and the owning measurement bill through measureId. The
 * class only stores values; none of its accessors derive, validate or reconcile one field from
 * another.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name ties this class to ejc_prosub_measure_detail, so renaming the table or any column
 * requires changing the matching annotation here as well.
 */
@TableName("ejc_prosub_measure_detail")
public class MeasureDetailEntity extends BaseEntity {

	/**
	 * Fixed serial version so serialized instances stay readable while the field layout is
	 * compatible; changing the value makes previously serialized copies fail to deserialize.
	 */
	private static final long serialVersionUID = -5014019135876631982L;

    /** 清单合约id */
    @TableField(value = "list_contract_id")
    private Long listContractId;

    /** 清单合约名称 */
    @TableField(value = "list_contract_name")
    private String listContractName;

    /** 清单合约编码 */
    @TableField(value = "list_contract_code")
    private String listContractCode;

    /** 合约类型 */
    @TableField(value = "list_contract_type")
    private Integer listContractType;

	/** 是否补充清单 */
	@TableField(value = "list_supplement_flag")
	private Integer listSupplementFlag;

	/** 清单项Id */
	@TableField(value = "list_id")
	private Long listId;

	/** 清单名称 */
	@TableField(value = "list_name")
	private String listName;

    /** 工作内容 */
    @TableField(value = "work_content")
    private String workContent;

    /** 单位 */
    @TableField(value = "unit")
    private String unit;

    /** 计量规则 */
    @TableField(value = "measure_rule")
    private String measureRule;

    /** 工程量 */
    @TableField(value = "work_num")
    private java.math.BigDecimal workNum;

    /** 含税单价 */
    @TableField(value = "tax_price")
    private java.math.BigDecimal taxPrice;

    /** 不含税单价 */
    @TableField(value = "price")
    private java.math.BigDecimal price;

	/** 累计计量 */
	@TableField(value = "total_measure")
	private java.math.BigDecimal totalMeasure;

    /** 本期计量 */
    @TableField(value = "measure")
    private java.math.BigDecimal measure;

    /** 含税金额 */
    @TableField(value = "list_tax_mny")
    private java.math.BigDecimal listTaxMny;

    /** 不含税金额 */
    @TableField(value = "list_mny")
    private java.math.BigDecimal listMny;

    /** 税额 */
    @TableField(value = "list_tax")
    private java.math.BigDecimal listTax;

    /** 税率 */
    @TableField(value = "list_tax_rate")
    private java.math.BigDecimal listTaxRate;


    /** 计量单ID */
    @TableField(value = "measure_id")
    private Long measureId;

    /**
     * The contract id, name, code and type are stored as separate copies on each detail row, so
     * updating one of them does not update the others.
     */
    public Long getListContractId() {
        return listContractId;
    }

    public void setListContractId(Long listContractId) {
        this.listContractId = listContractId;
    }

    public String getListContractName() {
        return listContractName;
    }

    public void setListContractName(String listContractName) {
        this.listContractName = listContractName;
    }

    public String getListContractCode() {
        return listContractCode;
    }

    public void setListContractCode(String listContractCode) {
        this.listContractCode = listContractCode;
    }

    public Integer getListContractType() {
        return listContractType;
    }

    public void setListContractType(Integer listContractType) {
        this.listContractType = listContractType;
    }

	/**
	 * The supplement flag is an Integer rather than a boolean, so null is a third possible state
	 * alongside any stored values.
	 */
	public Integer getListSupplementFlag() {
		return listSupplementFlag;
	}

	public void setListSupplementFlag(Integer listSupplementFlag) {
		this.listSupplementFlag = listSupplementFlag;
	}

	public Long getListId() {
		return listId;
	}

	public void setListId(Long listId) {
		this.listId = listId;
	}

	public String getListName() {
		return listName;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMeasureRule() {
        return measureRule;
    }

    public void setMeasureRule(String measureRule) {
        this.measureRule = measureRule;
    }

    /**
     * Quantity is held as BigDecimal, so callers keep exact decimal scale; the setter stores
     * whatever it receives, including null, without rounding.
     */
    public java.math.BigDecimal getWorkNum() {
        return workNum;
    }

    public void setWorkNum(java.math.BigDecimal workNum) {
        this.workNum = workNum;
    }

    /**
     * The tax-inclusive price and the pre-tax price are independent fields; setting one never
     * recalculates the other, so callers must keep them consistent with listTaxRate themselves.
     */
    public java.math.BigDecimal getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(java.math.BigDecimal taxPrice) {
        this.taxPrice = taxPrice;
    }

    public java.math.BigDecimal getPrice() {
        return price;
    }

    public void setPrice(java.math.BigDecimal price) {
        this.price = price;
    }

	/**
	 * The cumulative measured amount is stored separately from the current-period amount below;
	 * nothing here adds measure into totalMeasure, so any running total has to be maintained by
	 * the caller.
	 */
	public java.math.BigDecimal getTotalMeasure() {
		return totalMeasure;
	}

	public void setTotalMeasure(java.math.BigDecimal totalMeasure) {
		this.totalMeasure = totalMeasure;
	}

	public java.math.BigDecimal getMeasure() {
        return measure;
    }

    public void setMeasure(java.math.BigDecimal measure) {
        this.measure = measure;
    }

    /**
     * The tax-inclusive amount, pre-tax amount and tax are three stored values; for example 113,
     * 100 and 13 at a rate of 13 must be set together, because no accessor computes one from the
     * others.
     */
    public java.math.BigDecimal getListTaxMny() {
        return listTaxMny;
    }

    public void setListTaxMny(java.math.BigDecimal listTaxMny) {
        this.listTaxMny = listTaxMny;
    }

    public java.math.BigDecimal getListMny() {
        return listMny;
    }

    public void setListMny(java.math.BigDecimal listMny) {
        this.listMny = listMny;
    }

    public java.math.BigDecimal getListTax() {
        return listTax;
    }

    public void setListTax(java.math.BigDecimal listTax) {
        this.listTax = listTax;
    }

    /**
     * These accessors use the imported BigDecimal, which is the same java.math.BigDecimal type as
     * the fully qualified fields above.
     */
    public BigDecimal getListTaxRate() {
        return listTaxRate;
    }

    public void setListTaxRate(BigDecimal listTaxRate) {
        this.listTaxRate = listTaxRate;
    }

    /**
     * measureId links this detail row to its parent measurement bill; rows for one bill are
     * grouped by this value.
     */
    public Long getMeasureId() {
        return measureId;
    }

    public void setMeasureId(Long measureId) {
        this.measureId = measureId;
    }
}
