/*
 * Maps a header row of ejc_middlemeasurement_subcontractvisa to a MyBatis-Plus entity and carries
 * a list of its detail entities. The header holds the bill state and code, contract, project,
 * subcontractor and organisation ids with their names, three dates, visa amounts and totals. It
 * also holds current and cumulative figures under the in_ and ex_ prefixes. The detail list is not
 * a table column; its @SubEntity annotation records the service name subcontractvisadetailService
 * and the key name mid for the code that reads that annotation. As with the other entities,
 * setters store values as given and nothing is derived.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Binds the header to its own table; the detail rows are not stored in this table, so saving a
 * header row does not write the list through these column mappings.
 */
@TableName("ejc_middlemeasurement_subcontractvisa")
public class SubcontractvisaEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "bill_state")
	private Integer billState;

	@TableField(value = "code")
	private String code;

	/**
	 * Ids and display names are stored side by side, such as contractId with contractName and
	 * projectId with projectName. Nothing here updates a name when its id changes, so callers set
	 * both.
	 */
	@TableField(value = "contract_id")
	private Long contractId;

	@TableField(value = "contract_name")
	private String contractName;

	@TableField(value = "project_id")
	private Long projectId;

	@TableField(value = "project_name")
	private String projectName;

	@TableField(value = "project_code")
	private String projectCode;

	/**
	 * java.util.Date is mutable and these getters return the stored object itself, so changing a
	 * returned Date changes this entity. Nothing here checks that startTime comes before endTime.
	 */
	@TableField(value = "happen_time")
	private Date happenTime;

	@TableField(value = "start_time")
	private Date startTime;

	@TableField(value = "end_time")
	private Date endTime;

	/**
	 * submittedValue, visaAmount, visaOddjob and total are independent BigDecimals. total is not
	 * computed from the others here, so a caller that changes an amount must also set total.
	 */
	@TableField(value = "submitted_value")
	private BigDecimal submittedValue;

	@TableField(value = "visa_amount")
	private BigDecimal visaAmount;

	@TableField(value = "visa_oddjob")
	private BigDecimal visaOddjob;

	@TableField(value = "total")
	private BigDecimal total;

	@TableField(value = "subcontractor_id")
	private Long subcontractorId;

	@TableField(value = "subcontractor_name")
	private String subcontractorName;

	/**
	 * totalVisas is a whole-number Integer count rather than a decimal, and it is null until set.
	 */
	@TableField(value = "total_visas")
	private Integer totalVisas;

	@TableField(value = "remarks")
	private String remarks;

	/**
	 * The in_ and ex_ groups each hold a current and a cumulative value for both amount and
	 * oddjob, eight fields in all. None of them rolls a current value into its cumulative one
	 * here.
	 */
	@TableField(value = "in_current_amount")
	private BigDecimal inCurrentAmount;

	@TableField(value = "in_cumulative_amount")
	private BigDecimal inCumulativeAmount;

	@TableField(value = "in_current_oddjob")
	private BigDecimal inCurrentOddjob;

	@TableField(value = "in_cumulative_oddjob")
	private BigDecimal inCumulativeOddjob;

	@TableField(value = "ex_current_amount")
	private BigDecimal exCurrentAmount;

	@TableField(value = "ex_cumulative_amount")
	private BigDecimal exCumulativeAmount;

	@TableField(value = "ex_current_oddjob")
	private BigDecimal exCurrentOddjob;

	@TableField(value = "ex_cumulative_oddjob")
	private BigDecimal exCumulativeOddjob;

	/**
	 * orgId, orgName and projectDepartmentId are plain columns with no link to the project fields
	 * above.
	 */
	@TableField(value = "org_id")
	private Long orgId;

	@TableField(value = "org_name")
	private String orgName;

	@TableField(value = "project_department_id")
	private Long projectDepartmentId;

	/**
	 * exist = false tells MyBatis-Plus that the list has no column, so generated inserts, updates
	 * and selects on this table skip it. It starts as an empty ArrayList, so a new entity returns
	 * an empty list rather than null.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "subcontractvisadetailService" , pidName = "mid")
	private List<SubcontractvisadetailEntity> subcontractvisadetailEntities = new ArrayList<>();

	

	public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public Date getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(Date happenTime) {
        this.happenTime = happenTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public BigDecimal getSubmittedValue() {
        return submittedValue;
    }

    public void setSubmittedValue(BigDecimal submittedValue) {
        this.submittedValue = submittedValue;
    }

    public BigDecimal getVisaAmount() {
        return visaAmount;
    }

    public void setVisaAmount(BigDecimal visaAmount) {
        this.visaAmount = visaAmount;
    }

    public BigDecimal getVisaOddjob() {
        return visaOddjob;
    }

    public void setVisaOddjob(BigDecimal visaOddjob) {
        this.visaOddjob = visaOddjob;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public Long getSubcontractorId() {
        return subcontractorId;
    }

    public void setSubcontractorId(Long subcontractorId) {
        this.subcontractorId = subcontractorId;
    }

    public String getSubcontractorName() {
        return subcontractorName;
    }

    public void setSubcontractorName(String subcontractorName) {
        this.subcontractorName = subcontractorName;
    }

    public Integer getTotalVisas() {
        return totalVisas;
    }

    public void setTotalVisas(Integer totalVisas) {
        this.totalVisas = totalVisas;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public BigDecimal getInCurrentAmount() {
        return inCurrentAmount;
    }

    public void setInCurrentAmount(BigDecimal inCurrentAmount) {
        this.inCurrentAmount = inCurrentAmount;
    }

    public BigDecimal getInCumulativeAmount() {
        return inCumulativeAmount;
    }

    public void setInCumulativeAmount(BigDecimal inCumulativeAmount) {
        this.inCumulativeAmount = inCumulativeAmount;
    }

    public BigDecimal getInCurrentOddjob() {
        return inCurrentOddjob;
    }

    public void setInCurrentOddjob(BigDecimal inCurrentOddjob) {
        this.inCurrentOddjob = inCurrentOddjob;
    }

    public BigDecimal getInCumulativeOddjob() {
        return inCumulativeOddjob;
    }

    public void setInCumulativeOddjob(BigDecimal inCumulativeOddjob) {
        this.inCumulativeOddjob = inCumulativeOddjob;
    }

    public BigDecimal getExCurrentAmount() {
        return exCurrentAmount;
    }

    public void setExCurrentAmount(BigDecimal exCurrentAmount) {
        this.exCurrentAmount = exCurrentAmount;
    }

    public BigDecimal getExCumulativeAmount() {
        return exCumulativeAmount;
    }

    public void setExCumulativeAmount(BigDecimal exCumulativeAmount) {
        this.exCumulativeAmount = exCumulativeAmount;
    }

    public BigDecimal getExCurrentOddjob() {
        return exCurrentOddjob;
    }

    public void setExCurrentOddjob(BigDecimal exCurrentOddjob) {
        this.exCurrentOddjob = exCurrentOddjob;
    }

    public BigDecimal getExCumulativeOddjob() {
        return exCumulativeOddjob;
    }

    public void setExCumulativeOddjob(BigDecimal exCumulativeOddjob) {
        this.exCumulativeOddjob = exCumulativeOddjob;
    }

    /**
     * Returns the live list, so adding or removing items through it changes this entity's details
     * directly.
     */
    public List<SubcontractvisadetailEntity> getSubcontractvisadetailEntities() {
		return subcontractvisadetailEntities;
	}

	/**
	 * Stores the given list reference without copying it. Passing null replaces the empty default,
	 * and the getter then returns null.
	 */
	public void setSubcontractvisadetailEntities(
			List<SubcontractvisadetailEntity> subcontractvisadetailEntities) {
		this.subcontractvisadetailEntities = subcontractvisadetailEntities;
	}

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * projectDepartmentId is a Long like the other ids, null until set, so unboxing it without a
     * null check throws NullPointerException.
     */
    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }
}
