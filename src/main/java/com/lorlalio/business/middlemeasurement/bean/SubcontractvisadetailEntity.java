/*
 * Carries one subcontract visa detail row between Java code and the
 * ejc_middlemeasurement_subcontractvisadetail table. MyBatis-Plus uses @TableName to pick the
 * table and each @TableField to pick the column that a field is read from and written to, while
 * fields declared on BaseEntity come along through inheritance. The class holds no logic: each
 * accessor reads or replaces one field. Nothing here computes, rounds or cross-checks the amounts,
 * dates or totals, so they agree with each other only as far as the code that fills them keeps
 * them so.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName SubcontractvisadetailEntity
 * @Desc 分包签证明细实体
 */
@TableName("ejc_middlemeasurement_subcontractvisadetail")
public class SubcontractvisadetailEntity extends BaseEntity {

    /**
     * Java serialization checks this value against the one in a serialized stream when an instance
     * is serialized. Changing it makes data written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Like every field in this class, this uses a boxed type. A null column or an unset field
     * reads as null, and unboxing such a Long into a long throws NullPointerException.
     */
    @TableField(value = "mid")
    private Long mid;
	/**
     * 单据状态
     */
    @TableField("bill_state")
    private Integer billState;
	/**
     * 序号
     */
    @TableField("sort")
    private String sort;
	/**
     * 分包方式
     */
    @TableField("subcontracting_mode")
    private String subcontractingMode;
	/**
     * 签证编号
     */
    @TableField("visa_code")
    private String visaCode;
	/**
     * 签证内容
     */
    @TableField("visa_content")
    private String visaContent;
	/**
     * 报审日期
     */
    @TableField("submission_date")
    private Date submissionDate;
	/**
     * 报审值（签证金额），产值商定价需去税
     */
    @TableField("submitted_value")
    private BigDecimal submittedValue;
	/**
     * 签证承办人ID
     */
    @TableField("visaagent_id")
    private Long visaagentId;
	/**
     * 签证承办人名称
     */
    @TableField("visaagent_name")
    private String visaagentName;
	/**
     * 签证报送日期
     */
    @TableField("visa_submission_date")
    private Date visaSubmissionDate;
	/**
     * 审核日期
     */
    @TableField("approval_date")
    private Date approvalDate;
	/**
     * 签证金额>=1.2万，甲供材料（无税），产值商定价（无税）
     */
    @TableField("ex_visa_amount")
    private BigDecimal exVisaAmount;
	/**
     * 签证金额>=1.2万（含税）
     */
    @TableField("in_visa_amount")
    private BigDecimal inVisaAmount;
	/**
     * 签证金额<1.2万的零星用工(不含设备租赁费)，不含人工费，无税
     */
    @TableField("ex_visa_oddjob")
    private BigDecimal exVisaOddjob;
	/**
     * 签证金额<1.2万元（含税）
     */
    @TableField("in_visa_oddjob")
    private BigDecimal inVisaOddjob;
	/**
     * 各部分合一
     */
    @TableField("total_detail")
    private BigDecimal totalDetail;
	/**
     * 情况说明
     */
    @TableField("unit_situation")
    private String unitSituation;
    /**
     * 签证费用（含税）
     */
    @TableField("tax_visa_amount")
    private BigDecimal taxVisaAmount;
    /**
     * 零星用工（不含租赁费）（含税）
     */
    @TableField("tax_casual_labour")
    private BigDecimal taxCasualLabour;

    /**
     * Returns the stored reference, which may be null. BigDecimal is immutable, so a caller cannot
     * change this entity through the returned value.
     */
    public BigDecimal getTaxVisaAmount() {
        return taxVisaAmount;
    }

    /**
     * Stores the value with its scale unchanged. For example, 5.0 and 5.00 are equal by compareTo
     * but not by equals, so comparisons built on equals treat them as different amounts.
     */
    public void setTaxVisaAmount(BigDecimal taxVisaAmount) {
        this.taxVisaAmount = taxVisaAmount;
    }

    public BigDecimal getTaxCasualLabour() {
        return taxCasualLabour;
    }

    public void setTaxCasualLabour(BigDecimal taxCasualLabour) {
        this.taxCasualLabour = taxCasualLabour;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * 获取 单据状态
     */
    public Integer getBillState() {
		// This is an Integer, so compare states with equals. Using == on two Integer objects only
		// matches reliably in the cached range -128 to 127, so a state of 200 boxed twice compares
		// false.
		return this.billState;
	}
	/**
     * 设置 单据状态
     */
    public void setBillState(Integer billState) {
		this.billState = billState;
	}
	/**
     * 获取 序号
     */
    public String getSort() {
		// Held as text, so any ordering by this value goes character by character: "10" comes
		// before "2".
		return this.sort;
	}
	/**
     * 设置 序号
     */
    public void setSort(String sort) {
		this.sort = sort;
	}
	/**
     * 获取 分包方式
     */
    public String getSubcontractingMode() {
		return this.subcontractingMode;
	}
	/**
     * 设置 分包方式
     */
    public void setSubcontractingMode(String subcontractingMode) {
		this.subcontractingMode = subcontractingMode;
	}
	/**
     * 获取 签证编号
     */
    public String getVisaCode() {
		return this.visaCode;
	}
	/**
     * 设置 签证编号
     */
    public void setVisaCode(String visaCode) {
		this.visaCode = visaCode;
	}
	/**
     * 获取 签证内容
     */
    public String getVisaContent() {
		return this.visaContent;
	}
	/**
     * 设置 签证内容
     */
    public void setVisaContent(String visaContent) {
		this.visaContent = visaContent;
	}
	/**
     * 获取 报审日期
     */
    public Date getSubmissionDate() {
		// Returns the stored Date itself, not a copy. Date is mutable, so calling setTime on the
		// result changes this entity's value too.
		return this.submissionDate;
	}
	/**
     * 设置 报审日期
     */
    public void setSubmissionDate(Date submissionDate) {
		this.submissionDate = submissionDate;
	}
	/**
     * 获取 报审值（签证金额），产值商定价需去税
     */
    public BigDecimal getSubmittedValue() {
		return this.submittedValue;
	}
	/**
     * 设置 报审值（签证金额），产值商定价需去税
     */
    public void setSubmittedValue(BigDecimal submittedValue) {
		this.submittedValue = submittedValue;
	}
	/**
     * 获取 签证承办人ID
     */
    public Long getVisaagentId() {
		return this.visaagentId;
	}
	/**
     * 设置 签证承办人ID
     */
    public void setVisaagentId(Long visaagentId) {
		this.visaagentId = visaagentId;
	}
	/**
     * 获取 签证承办人名称
     */
    public String getVisaagentName() {
		return this.visaagentName;
	}
	/**
     * 设置 签证承办人名称
     */
    public void setVisaagentName(String visaagentName) {
		this.visaagentName = visaagentName;
	}
	/**
     * 获取 签证报送日期
     */
    public Date getVisaSubmissionDate() {
		return this.visaSubmissionDate;
	}
	/**
     * 设置 签证报送日期
     */
    public void setVisaSubmissionDate(Date visaSubmissionDate) {
		this.visaSubmissionDate = visaSubmissionDate;
	}
	/**
     * 获取 审核日期
     */
    public Date getApprovalDate() {
		return this.approvalDate;
	}
	/**
     * 设置 审核日期
     */
    public void setApprovalDate(Date approvalDate) {
		this.approvalDate = approvalDate;
	}
	/**
     * 获取 签证金额>=1.2万，甲供材料（无税），产值商定价（无税）
     */
    public BigDecimal getExVisaAmount() {
		// No check here ties this amount to the threshold named in its description. Which of the
		// two amount brackets a visa falls into is decided by whoever sets these fields.
		return this.exVisaAmount;
	}
	/**
     * 设置 签证金额>=1.2万，甲供材料（无税），产值商定价（无税）
     */
    public void setExVisaAmount(BigDecimal exVisaAmount) {
		this.exVisaAmount = exVisaAmount;
	}
	/**
     * 获取 签证金额>=1.2万（含税）
     */
    public BigDecimal getInVisaAmount() {
		return this.inVisaAmount;
	}
	/**
     * 设置 签证金额>=1.2万（含税）
     */
    public void setInVisaAmount(BigDecimal inVisaAmount) {
		this.inVisaAmount = inVisaAmount;
	}
	/**
     * 获取 签证金额<1.2万的零星用工(不含设备租赁费)，不含人工费，无税
     */
    public BigDecimal getExVisaOddjob() {
		return this.exVisaOddjob;
	}
	/**
     * 设置 签证金额<1.2万的零星用工(不含设备租赁费)，不含人工费，无税
     */
    public void setExVisaOddjob(BigDecimal exVisaOddjob) {
		this.exVisaOddjob = exVisaOddjob;
	}
	/**
     * 获取 签证金额<1.2万元（含税）
     */
    public BigDecimal getInVisaOddjob() {
		return this.inVisaOddjob;
	}
	/**
     * 设置 签证金额<1.2万元（含税）
     */
    public void setInVisaOddjob(BigDecimal inVisaOddjob) {
		this.inVisaOddjob = inVisaOddjob;
	}
	/**
     * 获取 各部分合一
     */
    public BigDecimal getTotalDetail() {
		// Returns the stored value only; it is not recomputed from the other amount fields. After
		// any of them changes, it still holds the old sum until it is set again.
		return this.totalDetail;
	}
	/**
     * 设置 各部分合一
     */
    public void setTotalDetail(BigDecimal totalDetail) {
		this.totalDetail = totalDetail;
	}
	/**
     * 获取 情况说明
     */
    public String getUnitSituation() {
		return this.unitSituation;
	}
	/**
     * 设置 情况说明
     */
    public void setUnitSituation(String unitSituation) {
		this.unitSituation = unitSituation;
	}
}
