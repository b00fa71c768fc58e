/*
 * Maps one row of the ejc_middlemeasurement_subcontractingvolumedetail table to a MyBatis-Plus
 * entity. It adds per-line fields to those inherited from BaseEntity: a code, a name, a unit,
 * quantities, unit prices and amounts. Each numeric group comes in a plain form, a tax_ form, a
 * cumulative_ form and an examine_ mirror of all three. All numbers are BigDecimal, so values keep
 * their exact decimal digits. The class only holds state: each setter writes its own field and
 * nothing is computed from another, so callers that change a quantity or price must update the
 * matching amounts themselves.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_middlemeasurement_subcontractingvolumedetail")
public class SubcontractingvolumedetailEntity extends BaseEntity {

	/**
	 * Fixed serialization version. When Java serialization is used, it checks this number instead
	 * of one computed from the class shape, so adding a field does not by itself stop older
	 * serialized data from being read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Wrapper types such as Long and Integer start as null and stay null until set. Unboxing an
	 * unset value into long or int, as in getMid() + 1, throws NullPointerException.
	 */
	@TableField(value = "mid")
	private Long mid;

	/**
	 * billState is an Integer, so a check such as getBillState() == 1 throws on an unset row;
	 * compare with Integer.valueOf(1).equals(getBillState()) or test for null first.
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	@TableField(value = "sort")
	private String sort;

	@TableField(value = "subitem_code")
	private String subitemCode;

	@TableField(value = "subitem_name")
	private String subitemName;

	@TableField(value = "unit")
	private String unit;

	/**
	 * BigDecimal equals also compares scale, so 2.0 and 2.00 are not equal while compareTo returns
	 * 0 for them; compare quantities, prices and amounts with compareTo.
	 */
	@TableField(value = "quantity")
	private BigDecimal quantity;

	@TableField(value = "unitprice")
	private BigDecimal unitprice;

	@TableField(value = "tax_unitprice")
	private BigDecimal taxUnitprice;

	@TableField(value = "amounts")
	private BigDecimal amounts;

	@TableField(value = "tax_amounts")
	private BigDecimal taxAmounts;

	/**
	 * The cumulative values are separate columns. Setting quantity or amounts does not add
	 * anything into cumulativeQuantity or cumulativeAmounts, so the caller must keep running
	 * totals itself.
	 */
	@TableField(value = "cumulative_quantity")
	private BigDecimal cumulativeQuantity;

	@TableField(value = "cumulative_amounts")
	private BigDecimal cumulativeAmounts;

	@TableField(value = "cumulative_tax_amounts")
	private BigDecimal cumulativeTaxAmounts;

	/**
	 * The examine_ fields repeat the quantity, unit price, amount and cumulative set one for one
	 * as a second, independent copy. Setting a value in one group never touches the matching value
	 * in the other.
	 */
	@TableField(value = "examine_quantity")
	private BigDecimal examineQuantity;

	@TableField(value = "examine_unitprice")
	private BigDecimal examineUnitprice;

	@TableField(value = "examine_tax_unitprice")
	private BigDecimal examineTaxUnitprice;

	@TableField(value = "examine_amounts")
	private BigDecimal examineAmounts;

	@TableField(value = "examine_tax_amounts")
	private BigDecimal examineTaxAmounts;

	@TableField(value = "examine_cumulative_quantity")
	private BigDecimal examineCumulativeQuantity;

	@TableField(value = "examine_cumulative_amounts")
	private BigDecimal examineCumulativeAmounts;

	@TableField(value = "examine_cumulative_tax_amounts")
	private BigDecimal examineCumulativeTaxAmounts;

	@TableField(value = "source")
	private String source;

	@TableField(value = "memo")
	private String memo;

	@TableField(value = "tid")
	private String tid;

	@TableField(value = "tpid")
	private String tpid;

	@TableField(value = "innercode")
	private String innercode;

	@TableField(value = "contract_id")
	private Long contractId;

	@TableField(value = "section")
	private String section;

	@TableField(value = "subitem_desc")
	private String subitemDesc;

	/**
	 * contractNumber is held as a BigDecimal, not a String, so it follows the same scale and
	 * compareTo rules as the other decimals.
	 */
	@TableField(value = "contract_number")
	private BigDecimal contractNumber;

	@TableField(value = "sum_num")
	private BigDecimal sumNum;//累计/各期数量

	@TableField(value = "contract_source")
	private Integer contractSource;//合同来源

	@TableField(value = "tax_rate")
	private BigDecimal taxRate;//税率

	/**
	 * Besides the meaning in its comment, oldFlag is an Integer that may be null, so a check on it
	 * must handle null as well as the flag values.
	 */
	@TableField(value = "old_flag")
	private Integer oldFlag;//累计被替换标识

    /**
     * All accessors below are plain reads and writes of one field, with no validation, rounding or
     * defaults, so null and any scale pass straight through.
     */
    public Integer getOldFlag() {
        return oldFlag;
    }

    public void setOldFlag(Integer oldFlag) {
        this.oldFlag = oldFlag;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Integer getContractSource() {
        return contractSource;
    }

    public void setContractSource(Integer contractSource) {
        this.contractSource = contractSource;
    }

    public BigDecimal getSumNum() {
        return sumNum;
    }

    public void setSumNum(BigDecimal sumNum) {
        this.sumNum = sumNum;
    }

    public Long getMid() {
		return mid;
	}
	public void setMid(Long mid) {
		this.mid = mid;
	}
	public Integer getBillState() {
		return billState;
	}
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getSubitemCode() {
		return subitemCode;
	}
	public void setSubitemCode(String subitemCode) {
		this.subitemCode = subitemCode;
	}
	public String getSubitemName() {
		return subitemName;
	}
	public void setSubitemName(String subitemName) {
		this.subitemName = subitemName;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public BigDecimal getQuantity() {
		return quantity;
	}
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
	public BigDecimal getUnitprice() {
		return unitprice;
	}
	public void setUnitprice(BigDecimal unitprice) {
		this.unitprice = unitprice;
	}
	public BigDecimal getTaxUnitprice() {
		return taxUnitprice;
	}
	public void setTaxUnitprice(BigDecimal taxUnitprice) {
		this.taxUnitprice = taxUnitprice;
	}
	public BigDecimal getAmounts() {
		return amounts;
	}
	public void setAmounts(BigDecimal amounts) {
		this.amounts = amounts;
	}
	public BigDecimal getTaxAmounts() {
		return taxAmounts;
	}
	public void setTaxAmounts(BigDecimal taxAmounts) {
		this.taxAmounts = taxAmounts;
	}
	public BigDecimal getCumulativeQuantity() {
		return cumulativeQuantity;
	}
	public void setCumulativeQuantity(BigDecimal cumulativeQuantity) {
		this.cumulativeQuantity = cumulativeQuantity;
	}
	public BigDecimal getCumulativeAmounts() {
		return cumulativeAmounts;
	}
	public void setCumulativeAmounts(BigDecimal cumulativeAmounts) {
		this.cumulativeAmounts = cumulativeAmounts;
	}
	public BigDecimal getCumulativeTaxAmounts() {
		return cumulativeTaxAmounts;
	}
	public void setCumulativeTaxAmounts(BigDecimal cumulativeTaxAmounts) {
		this.cumulativeTaxAmounts = cumulativeTaxAmounts;
	}
	public BigDecimal getExamineQuantity() {
		return examineQuantity;
	}
	public void setExamineQuantity(BigDecimal examineQuantity) {
		this.examineQuantity = examineQuantity;
	}
	public BigDecimal getExamineUnitprice() {
		return examineUnitprice;
	}
	public void setExamineUnitprice(BigDecimal examineUnitprice) {
		this.examineUnitprice = examineUnitprice;
	}
	public BigDecimal getExamineTaxUnitprice() {
		return examineTaxUnitprice;
	}
	public void setExamineTaxUnitprice(BigDecimal examineTaxUnitprice) {
		this.examineTaxUnitprice = examineTaxUnitprice;
	}
	public BigDecimal getExamineAmounts() {
		return examineAmounts;
	}
	public void setExamineAmounts(BigDecimal examineAmounts) {
		this.examineAmounts = examineAmounts;
	}
	public BigDecimal getExamineTaxAmounts() {
		return examineTaxAmounts;
	}
	public void setExamineTaxAmounts(BigDecimal examineTaxAmounts) {
		this.examineTaxAmounts = examineTaxAmounts;
	}
	public BigDecimal getExamineCumulativeQuantity() {
		return examineCumulativeQuantity;
	}
	public void setExamineCumulativeQuantity(BigDecimal examineCumulativeQuantity) {
		this.examineCumulativeQuantity = examineCumulativeQuantity;
	}
	public BigDecimal getExamineCumulativeAmounts() {
		return examineCumulativeAmounts;
	}
	public void setExamineCumulativeAmounts(BigDecimal examineCumulativeAmounts) {
		this.examineCumulativeAmounts = examineCumulativeAmounts;
	}
	public BigDecimal getExamineCumulativeTaxAmounts() {
		return examineCumulativeTaxAmounts;
	}
	public void setExamineCumulativeTaxAmounts(BigDecimal examineCumulativeTaxAmounts) {
		this.examineCumulativeTaxAmounts = examineCumulativeTaxAmounts;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getTpid() {
		return tpid;
	}
	public void setTpid(String tpid) {
		this.tpid = tpid;
	}
	public String getInnercode() {
		return innercode;
	}
	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}

	public Long getContractId() {
		return contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getSubitemDesc() {
		return subitemDesc;
	}

	public void setSubitemDesc(String subitemDesc) {
		this.subitemDesc = subitemDesc;
	}

	/**
	 * The getters return the stored BigDecimal object itself. BigDecimal is immutable, so a caller
	 * cannot change this entity through the returned value; only a setter can.
	 */
	public BigDecimal getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(BigDecimal contractNumber) {
		this.contractNumber = contractNumber;
	}
}
