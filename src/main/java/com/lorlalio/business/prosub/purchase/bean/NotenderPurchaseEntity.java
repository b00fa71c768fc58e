/*
 * Row model for the table ejc_prosub_notender_purchase as MyBatis-Plus maps it: each field is
 * bound by @TableField to the named column beside it, on top of whatever BaseEntity declares. The
 * class holds only data, and its getters and setters read and write fields directly with no
 * checks, defaults or conversion. So whatever a caller or the mapper sets is what gets written
 * back. Every field uses a boxed or reference type, so any column can be null in the object.
 */
package com.lorlalio.business.prosub.purchase.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 *@Description 无招采申请数据库表
 */
@TableName("ejc_prosub_notender_purchase")
public class NotenderPurchaseEntity extends BaseEntity {

	/**
	 * Kept at 1 so Java serialization treats this class as compatible across edits; changing it
	 * makes earlier serialized copies fail to read.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Long rather than long, so a row with no bill_id reads back as null instead of 0.
	 */
	@TableField(value = "bill_id")
    private  Long billId;
    @TableField(value = "bill_code")
    private String billCode;
    @TableField(value = "bill_name")
    private String billName;
    /**
     * An Integer code whose range the class does not restrict; any value the column holds is
     * accepted.
     */
    @TableField(value="bill_state")
    private  Integer billState;
    @TableField(value = "contract_code")
    private String contractCode;
    @TableField(value = "sub_engineer")
    private String subEngineer;
    /**
     * A java.util.Date, which is mutable; getWorkTime returns this same object, so changing the
     * returned Date changes the entity too.
     */
    @TableField(value = "work_time")
    private Date workTime;
    @TableField(value = "project_name")
    private String projectName;
    @TableField(value = "project_id")
    private Long projectId;
    /**
     * purchase_way and contract_way are stored as Long values, not text, unlike the name and code
     * fields around them.
     */
    @TableField(value = "purchase_way")
    private Long purchaseWay;
    @TableField(value = "purchase_reasons")
    private String purchaseReasons;
    @TableField(value = "contract_way")
    private Long contractWay;
    /**
     * BigDecimal keeps the exact decimal. Compare costs with compareTo, because equals also checks
     * scale: 1.0 and 1.00 are not equal, yet compareTo returns 0 for them.
     */
    @TableField(value = "cost")
    private BigDecimal cost;
    /**
     * Integer, so null stays distinct from 0 here.
     */
    @TableField(value = "special_procure")
    private Integer specialProcure;
    @TableField(value = "employee_id")
    private Long employeeId;
    @TableField(value = "employee_name")
    private String employeeName;
    @TableField(value = "department_id")
    private Long departmentId;
    @TableField(value = "department_name")
    private String departmentName;
    @TableField(value = "nature")
    private String nature;
    @TableField(value = "nature_name")
    private String natureName;
    /**
     * customer_specified is held as text, so any string the column holds passes through unchanged.
     */
    @TableField(value = "customer_specified")
    private String customerSpecified;
    /**
     * The extend column is plain text; nothing in this class parses or checks its content.
     */
    @TableField(value = "extend")
    private String extend;
    /**
     * The four file fields are plain strings; this class does not read or check what they hold.
     */
    @TableField(value = "purchase_file")
    private String purchaseFile;
    @TableField(value = "tender_file")
    private String tenderFile;
    @TableField(value = "sup_review_file")
    private String supReviewFile;
    @TableField(value = "evaluation_file")
    private String evaluationFile;
    /**
     * org_code and project_code are kept as text beside the numeric org_id and project_id, and the
     * class does not tie each pair together.
     */
    @TableField(value = "org_code")
    private String orgCode;
    @TableField(value = "project_code")
    private String projectCode;
    @TableField(value="org_id")
    private Long orgId;
    @TableField(value="org_name")
    private String orgName;
    /**
     * parent_org_id, parent_org_name and parent_org_code are separate columns; setting orgId
     * leaves them unchanged.
     */
    @TableField(value="parent_org_id")
    private Long parentOrgId;
    @TableField(value="parent_org_name")
    private String parentOrgName;

    @TableField(value="parent_org_code")
    private String parentOrgCode;

    public Long getBillId() {
        return billId;
    }

    /**
     * Setting billId does not change billCode or billName; each column is written from its own
     * field.
     */
    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getNatureName() {
        return natureName;
    }

    public void setNatureName(String natureName) {
        this.natureName = natureName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getSubEngineer() {
        return subEngineer;
    }

    public void setSubEngineer(String subEngineer) {
        this.subEngineer = subEngineer;
    }

    public Date getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Date workTime) {
        this.workTime = workTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getPurchaseWay() {
        return purchaseWay;
    }

    public void setPurchaseWay(Long purchaseWay) {
        this.purchaseWay = purchaseWay;
    }



    public Long getContractWay() {
        return contractWay;
    }

    public void setContractWay(Long contractWay) {
        this.contractWay = contractWay;
    }

    /**
     * BigDecimal is immutable, so handing out the stored instance cannot alter the entity.
     */
    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public Integer getSpecialProcure() {
        return specialProcure;
    }

    public void setSpecialProcure(Integer specialProcure) {
        this.specialProcure = specialProcure;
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

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getCustomerSpecified() {
        return customerSpecified;
    }

    public void setCustomerSpecified(String customerSpecified) {
        this.customerSpecified = customerSpecified;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getPurchaseFile() {
        return purchaseFile;
    }

    public void setPurchaseFile(String purchaseFile) {
        this.purchaseFile = purchaseFile;
    }

    public String getTenderFile() {
        return tenderFile;
    }

    public void setTenderFile(String tenderFile) {
        this.tenderFile = tenderFile;
    }

    public String getSupReviewFile() {
        return supReviewFile;
    }

    public void setSupReviewFile(String supReviewFile) {
        this.supReviewFile = supReviewFile;
    }

    public String getEvaluationFile() {
        return evaluationFile;
    }

    public void setEvaluationFile(String evaluationFile) {
        this.evaluationFile = evaluationFile;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(Long parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * The setter comes before its getter here; method order has no effect on the column mapping.
     */
    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }

    /**
     * The purchase_reasons accessors sit last though the field is declared near the top; as
     * elsewhere, no trimming or length check is applied.
     */
    public String getPurchaseReasons() {
        return purchaseReasons;
    }

    public void setPurchaseReasons(String purchaseReasons) {
        this.purchaseReasons = purchaseReasons;
    }
}
