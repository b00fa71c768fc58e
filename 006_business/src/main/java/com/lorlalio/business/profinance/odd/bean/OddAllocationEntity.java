/*
 * Holds one header row of table ejc_profinance_odd_allocation, the allocation of a sporadic fee,
 * mapped field by field to columns through MyBatis-Plus @TableField names on top of what
 * BaseEntity supplies. Each field is a plain value with a getter and setter, and nothing here
 * computes, rounds or checks amounts, so the fee, tax and allocation figures are exactly what
 * callers set. The detail rows are kept outside this table: the list field is marked exist =
 * false, so it is never read or written as a column, and its @SubEntity annotation names a detail
 * service and a parent-id field pid.
 */
package com.lorlalio.business.profinance.odd.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The table name is given explicitly, so renaming the class does not change the table it reads and
 * writes.
 */
@TableName(value = "ejc_profinance_odd_allocation")
public class OddAllocationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //单据编码
    @TableField(value = "bill_code")
    private String billCode;

    //单据状态
    @TableField(value = "bill_state")
    private Integer billState;

    //项目Id
    @TableField(value = "project_id")
    private Long projectId;

    //项目名称
    @TableField(value = "project_name")
    private String projectName;

    //项目编码
    @TableField(value = "project_code")
    private String projectCode;

    //归属零星费用Id
    @TableField(value = "odd_fee_id")
    private Long oddFeeId;

    //归属零星费用编号
    @TableField(value = "odd_fee_code")
    private String oddFeeCode;

    //零星费用类型Id
    @TableField(value = "no_contract_fee_type_id")
    private Long noContractFeeTypeId;

    //零星费用类型名称
    @TableField(value = "no_contract_fee_type_name")
    private String noContractFeeTypeName;

    //零星费用类型编码
    @TableField(value = "no_contract_fee_type_code")
    private String noContractFeeTypeCode;



    //组织
    @TableField(value = "org_id")
    private Long orgId;

    //组织编码
    @TableField(value = "org_code")
    private String orgCode;

    //组织名称
    @TableField(value = "org_name")
    private String orgName;

    //上级组织
    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    //上级组织编码
    @TableField(value = "parent_org_code")
    private String parentOrgCode;

    //上级组织名称
    @TableField(value = "parent_org_name")
    private String parentOrgName;

    //发生日期
    @TableField(value = "happen_date")
    private Date happenDate;

    //税率（%）
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;

    //业务说明
    @TableField(value = "business_explain")
    private String businessExplain;

    //含税费用金额
    @TableField(value = "fee_tax_mny")
    private BigDecimal feeTaxMny;

    //不含税费用金额
    @TableField(value = "fee_mny")
    private BigDecimal feeMny;

    //税额
    @TableField(value = "tax")
    private BigDecimal tax;

    //制单日期
    @TableField(value = "bill_date")
    private Date billDate;

    //制单人id
    @TableField(value = "employee_id")
    private Long employeeId;

    //制单人名称
    @TableField(value = "employee_name")
    private String employeeName;

    //制单人部门Id
    @TableField(value = "department_id")
    private Long departmentId;

    //制单人部门名称
    @TableField(value = "department_name")
    private String departmentName;

    //制单人日期
    @TableField(value = "employee_date")
    private Date employeeDate;

    //备注
    @TableField(value = "memo")
    private String memo;

    //已分摊税额
    @TableField(value = "have_allocated_tax_mny")
    private BigDecimal haveAllocatedTaxMny;

    //已分摊不含税费用
    @TableField(value = "have_allocated_mny")
    private BigDecimal haveAllocatedMny;

    //剩余未分摊税额
    @TableField(value = "surplus_allocated_tax_mny")
    private BigDecimal surplusAllocatedTaxMny;

    //剩余未分摊费用
    @TableField(value = "surplus_allocated_mny")
    private BigDecimal surplusAllocatedMny;

    //本次分摊税额
    @TableField(value = "allocated_tax_mny")
    private BigDecimal allocatedTaxMny;

    //本次分摊费用
    @TableField(value = "allocated_mny")
    private BigDecimal allocatedMny;

    //本次分摊比例
    @TableField(value = "allocated_ratio")
    private BigDecimal allocatedRatio;

    //累计分摊税额
    @TableField(value = "total_allocated_tax_mny")
    private BigDecimal totalAllocatedTaxMny;

    //累计分摊费用
    @TableField(value = "total_allocated_mny")
    private BigDecimal totalAllocatedMny;

    //累计分摊比例
    @TableField(value = "total_allocated_ratio")
    private BigDecimal totalAllocatedRatio;

    //分摊关系0-单个费用分摊 1-关联多个费用分摊
    @TableField(value = "relation_flag")
    private String relationFlag;

    //分摊种类0-比例 1-金额
    @TableField(value = "proportion_flag")
    private String proportionFlag;

    //业务类型：0-发票分摊 1-工时分摊
    @TableField(value = "source_type")
    private Integer sourceType = 0;

    //零星费用分摊分摊明细
    @TableField(exist = false)
    @SubEntity(serviceName = "oddAllocationDetailService",pidName = "pid")
    private List<OddAllocationDetailEntity> oddAllocationDetailList=new ArrayList<>();

    /**
     * Returns relation_flag as the raw string stored; per its field comment "0" means this fee is
     * allocated alone and "1" that several fees are allocated together, but any string or null can
     * come back.
     */
    public String getRelationFlag() {
        return relationFlag;
    }

    /**
     * Stores the value unchecked, so a value other than "0" or "1" is saved as given.
     */
    public void setRelationFlag(String relationFlag) {
        this.relationFlag = relationFlag;
    }

    /**
     * Returns proportion_flag as a string, "0" for allocation by ratio and "1" for allocation by
     * amount per the field comment; the ratio and the amount fields both exist whichever flag is
     * set.
     */
    public String getProportionFlag() {
        return proportionFlag;
    }

    /**
     * Stores the flag without touching allocatedRatio or allocatedMny, so switching between ratio
     * and amount leaves both values as they were.
     */
    public void setProportionFlag(String proportionFlag) {
        this.proportionFlag = proportionFlag;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Bill state is a nullable Integer, so a row with no state returns null rather than 0, and
     * unboxing it directly into an int would throw.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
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

    /**
     * Id of the sporadic fee this allocation belongs to; it and oddFeeCode are separate stored
     * copies, and setting one does not update the other.
     */
    public Long getOddFeeId() {
        return oddFeeId;
    }

    public void setOddFeeId(Long oddFeeId) {
        this.oddFeeId = oddFeeId;
    }

    public String getOddFeeCode() {
        return oddFeeCode;
    }

    public void setOddFeeCode(String oddFeeCode) {
        this.oddFeeCode = oddFeeCode;
    }

    /**
     * The fee type is held as three separate columns (id, name, code); setting the id does not
     * fill in the name or code.
     */
    public Long getNoContractFeeTypeId() {
        return noContractFeeTypeId;
    }

    public void setNoContractFeeTypeId(Long noContractFeeTypeId) {
        this.noContractFeeTypeId = noContractFeeTypeId;
    }

    public String getNoContractFeeTypeName() {
        return noContractFeeTypeName;
    }

    public void setNoContractFeeTypeName(String noContractFeeTypeName) {
        this.noContractFeeTypeName = noContractFeeTypeName;
    }

    public String getNoContractFeeTypeCode() {
        return noContractFeeTypeCode;
    }

    public void setNoContractFeeTypeCode(String noContractFeeTypeCode) {
        this.noContractFeeTypeCode = noContractFeeTypeCode;
    }

    /**
     * Organization id, code and name are each set on their own, with no lookup tying them
     * together.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * The parent organization is stored alongside the organization's own fields, not derived from
     * orgId.
     */
    public Long getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(Long parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    public Date getHappenDate() {
        return happenDate;
    }

    public void setHappenDate(Date happenDate) {
        this.happenDate = happenDate;
    }

    /**
     * The rate is a percentage per its field comment, so 13 means 13 percent rather than 0.13.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getBusinessExplain() {
        return businessExplain;
    }

    public void setBusinessExplain(String businessExplain) {
        this.businessExplain = businessExplain;
    }

    /**
     * Tax-inclusive amount; it sits next to feeMny and tax, and this class derives none of the
     * three from the others or from taxRate.
     */
    public BigDecimal getFeeTaxMny() {
        return feeTaxMny;
    }

    /**
     * Stored as given, with no scale or rounding applied.
     */
    public void setFeeTaxMny(BigDecimal feeTaxMny) {
        this.feeTaxMny = feeTaxMny;
    }

    public BigDecimal getFeeMny() {
        return feeMny;
    }

    public void setFeeMny(BigDecimal feeMny) {
        this.feeMny = feeMny;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Date getEmployeeDate() {
        return employeeDate;
    }

    public void setEmployeeDate(Date employeeDate) {
        this.employeeDate = employeeDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Already-allocated tax; with surplusAllocatedTaxMny and totalAllocatedTaxMny it is one of
     * several stored tax totals, none of which is recomputed here when another changes.
     */
    public BigDecimal getHaveAllocatedTaxMny() {
        return haveAllocatedTaxMny;
    }

    public void setHaveAllocatedTaxMny(BigDecimal haveAllocatedTaxMny) {
        this.haveAllocatedTaxMny = haveAllocatedTaxMny;
    }

    public BigDecimal getHaveAllocatedMny() {
        return haveAllocatedMny;
    }

    public void setHaveAllocatedMny(BigDecimal haveAllocatedMny) {
        this.haveAllocatedMny = haveAllocatedMny;
    }

    /**
     * Remaining unallocated tax is a stored column; setting allocatedTaxMny does not lower it.
     */
    public BigDecimal getSurplusAllocatedTaxMny() {
        return surplusAllocatedTaxMny;
    }

    public void setSurplusAllocatedTaxMny(BigDecimal surplusAllocatedTaxMny) {
        this.surplusAllocatedTaxMny = surplusAllocatedTaxMny;
    }

    /**
     * Remaining unallocated fee excluding tax, read back exactly as last set.
     */
    public BigDecimal getSurplusAllocatedMny() {
        return surplusAllocatedMny;
    }

    public void setSurplusAllocatedMny(BigDecimal surplusAllocatedMny) {
        this.surplusAllocatedMny = surplusAllocatedMny;
    }

    /**
     * Tax allocated this time; stored, not derived from allocatedRatio and the fee's tax.
     */
    public BigDecimal getAllocatedTaxMny() {
        return allocatedTaxMny;
    }

    public void setAllocatedTaxMny(BigDecimal allocatedTaxMny) {
        this.allocatedTaxMny = allocatedTaxMny;
    }

    /**
     * Fee allocated this time, excluding tax per the field comment.
     */
    public BigDecimal getAllocatedMny() {
        return allocatedMny;
    }

    public void setAllocatedMny(BigDecimal allocatedMny) {
        this.allocatedMny = allocatedMny;
    }

    /**
     * Ratio for this allocation as a BigDecimal; nothing in this class fixes whether it is a
     * fraction or a percentage, so read it the same way as the code that set it.
     */
    public BigDecimal getAllocatedRatio() {
        return allocatedRatio;
    }

    public void setAllocatedRatio(BigDecimal allocatedRatio) {
        this.allocatedRatio = allocatedRatio;
    }

    /**
     * Cumulative allocated tax, kept as its own column apart from haveAllocatedTaxMny.
     */
    public BigDecimal getTotalAllocatedTaxMny() {
        return totalAllocatedTaxMny;
    }

    public void setTotalAllocatedTaxMny(BigDecimal totalAllocatedTaxMny) {
        this.totalAllocatedTaxMny = totalAllocatedTaxMny;
    }

    public BigDecimal getTotalAllocatedMny() {
        return totalAllocatedMny;
    }

    public void setTotalAllocatedMny(BigDecimal totalAllocatedMny) {
        this.totalAllocatedMny = totalAllocatedMny;
    }

    /**
     * Cumulative ratio, stored independently of allocatedRatio, so no sum is taken here.
     */
    public BigDecimal getTotalAllocatedRatio() {
        return totalAllocatedRatio;
    }

    public void setTotalAllocatedRatio(BigDecimal totalAllocatedRatio) {
        this.totalAllocatedRatio = totalAllocatedRatio;
    }

    /**
     * A newly built entity starts at 0, which the field comment names invoice allocation; 1 marks
     * allocation by work hours.
     */
    public Integer getSourceType() {
        return sourceType;
    }

    /**
     * Accepts null, which replaces the default 0, so a later read may return null.
     */
    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Returns the list object itself, not a copy, so adding to or removing from it changes this
     * entity's details; a new entity starts with an empty list, not null.
     */
    public List<OddAllocationDetailEntity> getOddAllocationDetailList() {
        return oddAllocationDetailList;
    }

    /**
     * Replaces the list reference; passing null makes the getter return null from then on, losing
     * the empty-list default.
     */
    public void setOddAllocationDetailList(List<OddAllocationDetailEntity> oddAllocationDetailList) {
        this.oddAllocationDetailList = oddAllocationDetailList;
    }
}
