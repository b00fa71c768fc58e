/*
 * Maps one row of the ejc_scheme_approval_history table to a MyBatis-Plus entity. Each private
 * field is bound to one column by @TableField and exposed through a getter and setter that only
 * return or store that one field. The columns cover project and organisation, the scheme with its
 * grade, category and supplier, the people and dates tied to its creation, expert argument
 * results, change data, and marking and bill state. No method touches more than one field, so the
 * class never keeps related fields in step; whatever code fills the entity must do that.
 */
package com.lorlalio.business.scheme.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus takes the table name for its generated SQL from this annotation, so renaming the
 * class does not move the data to another table.
 */
@TableName("ejc_scheme_approval_history")
public class SchemeApprovalHistoryEntity extends BaseEntity {
    /**
     * A fixed serialization id means adding or removing fields does not change the id that Java
     * serialization checks. Without it, the id would be derived from the class shape and would
     * change on each edit.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field uses a wrapper type (Long, Integer, String, Date, BigDecimal), so a fresh entity
     * holds null everywhere. Under MyBatis-Plus's default field strategy, null fields are left out
     * of generated inserts and updates, so setting a field to null does not clear its column
     * through an update by id.
     */
    @TableField("source_id")
    private Long sourceId;
    @TableField("bill_code")
    private String billCode;
    /**
     * Ids and their display names are separate columns, here and in the org, category, supplier,
     * engineer, create unit, employee and engineering type pairs below. Each setter writes only
     * its own field, so changing an id without also setting the name leaves the row with a stale
     * name.
     */
    @TableField("project_id")
    private Long projectId;
    @TableField("project_name")
    private String projectName;
    @TableField("org_id")
    private Long orgId;
    @TableField("org_name")
    private String orgName;
    @TableField("scheme_plan_id")
    private Long schemePlanId;
    @TableField("scheme_plan_info_id")
    private Long schemePlanInfoId;
    @TableField("category_id")
    private Long categoryId;
    @TableField("category_name")
    private String categoryName;
    @TableField("scheme_id")
    private Long schemeId;
    @TableField("scheme_code")
    private String schemeCode;
    @TableField("scheme_name")
    private String schemeName;
    /**
     * The grade is held as a number, while schemeGradeName holds its text in a separate column;
     * the two are set independently like the id and name pairs.
     */
    @TableField("scheme_grade")
    private Long schemeGrade;
    @TableField("scheme_grade_name")
    private String schemeGradeName;
    @TableField("part_item")
    private String partItem;
    @TableField("scheme_parameter")
    private String schemeParameter;
    @TableField("supplier_id")
    private Long supplierId;
    @TableField("supplier_name")
    private String supplierName;
    /**
     * The start and end dates are stored exactly as given. Nothing here checks that the end date
     * falls after the start date or that either one is present.
     */
    @TableField("start_date")
    private Date startDate;
    @TableField("end_date")
    private Date endDate;
    @TableField("engineer_id")
    private Long engineerId;
    @TableField("engineer_name")
    private String engineerName;
    @TableField("engineer_mobile")
    private String engineerMobile;
    @TableField("construction_date")
    private Date constructionDate;
    @TableField("plan_create_date")
    private Date planCreateDate;
    @TableField("create_unit_type")
    private String createUnitType;
    @TableField("create_unit_id")
    private Long createUnitId;
    @TableField("create_unit_name")
    private String createUnitName;
    @TableField("employee_id")
    private Long employeeId;
    @TableField("employee_name")
    private String employeeName;
    @TableField("employee_mobile")
    private String employeeMobile;
    @TableField("create_date")
    private Date createDate;
    /**
     * This flag is a String, as is isReportApprove, while isMark and the state fields are Integer.
     * Comparisons must match the type: Integer.valueOf(1).equals("1") is false.
     */
    @TableField("is_expert_argument")
    private String isExpertArgument;
    @TableField("plan_argument_date")
    private Date planArgumentDate;
    @TableField("create_explain")
    private String createExplain;
    /**
     * Any Integer is accepted here; the class enforces no set of allowed state values.
     */
    @TableField("expert_argument_state")
    private Integer expertArgumentState;
    @TableField("expert_argument_date")
    private Date expertArgumentDate;
    @TableField("expert_comprise")
    private String expertComprise;
    /**
     * The field and column keep the spelling expertArgumentOpion / expert_argument_opion, so query
     * wrappers, column strings and map keys must use that exact form.
     */
    @TableField("expert_argument_opion")
    private String expertArgumentOpion;
    @TableField("project_overview")
    private String projectOverview;
    @TableField("engineering_type")
    private Long engineeringType;
    @TableField("engineering_type_name")
    private String engineeringTypeName;
    @TableField("project_area")
    private String projectArea;
    @TableField("change_status")
    private Integer changeStatus;
    @TableField("change_id")
    private Long changeId;
    @TableField("change_code")
    private String changeCode;
    /**
     * The version is an Integer wrapper, so a row without one reads back as null rather than 0.
     */
    @TableField("change_version")
    private Integer changeVersion;
    @TableField("change_reason")
    private String changeReason;
    @TableField("pass_time")
    private Date passTime;
    /**
     * Marking data is spread over three fields: the isMark flag, the averageMark value and the
     * billState below. They are set independently, with no check between them.
     */
    @TableField("is_mark")
    private Integer isMark;
    /**
     * Because this is a BigDecimal, equals also compares scale: 4.5 and 4.50 are not equal under
     * equals, but compareTo returns 0. Use compareTo when comparing marks.
     */
    @TableField("average_mark")
    private BigDecimal averageMark;
    @TableField("bill_state")
    private Integer billState;
    @TableField("is_report_approve")
    private String isReportApprove;

    /**
     * The accessors for isReportApprove come before all others even though the field is declared
     * last. Column mapping follows the annotated fields, so accessor order has no effect.
     */
    public String getIsReportApprove() {
        return isReportApprove;
    }

    public void setIsReportApprove(String isReportApprove) {
        this.isReportApprove = isReportApprove;
    }

    /**
     * Each getter and setter here is a direct pass-through. Setters accept null and do no
     * validation, trimming or copying.
     */
    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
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

    public Long getSchemePlanId() {
        return schemePlanId;
    }

    public void setSchemePlanId(Long schemePlanId) {
        this.schemePlanId = schemePlanId;
    }

    public Long getSchemePlanInfoId() {
        return schemePlanInfoId;
    }

    public void setSchemePlanInfoId(Long schemePlanInfoId) {
        this.schemePlanInfoId = schemePlanInfoId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(Long schemeId) {
        this.schemeId = schemeId;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public Long getSchemeGrade() {
        return schemeGrade;
    }

    public void setSchemeGrade(Long schemeGrade) {
        this.schemeGrade = schemeGrade;
    }

    public String getSchemeGradeName() {
        return schemeGradeName;
    }

    public void setSchemeGradeName(String schemeGradeName) {
        this.schemeGradeName = schemeGradeName;
    }

    public String getPartItem() {
        return partItem;
    }

    public void setPartItem(String partItem) {
        this.partItem = partItem;
    }

    public String getSchemeParameter() {
        return schemeParameter;
    }

    public void setSchemeParameter(String schemeParameter) {
        this.schemeParameter = schemeParameter;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * The stored Date instance itself is returned, and java.util.Date is mutable. Calling setTime
     * on the result changes this entity's startDate and what a later update writes.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * The caller's Date object is kept, not a copy, so later changes the caller makes to it show
     * up in this entity.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Long getEngineerId() {
        return engineerId;
    }

    public void setEngineerId(Long engineerId) {
        this.engineerId = engineerId;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public String getEngineerMobile() {
        return engineerMobile;
    }

    public void setEngineerMobile(String engineerMobile) {
        this.engineerMobile = engineerMobile;
    }

    public Date getConstructionDate() {
        return constructionDate;
    }

    public void setConstructionDate(Date constructionDate) {
        this.constructionDate = constructionDate;
    }

    public Date getPlanCreateDate() {
        return planCreateDate;
    }

    public void setPlanCreateDate(Date planCreateDate) {
        this.planCreateDate = planCreateDate;
    }

    public String getCreateUnitType() {
        return createUnitType;
    }

    public void setCreateUnitType(String createUnitType) {
        this.createUnitType = createUnitType;
    }

    public Long getCreateUnitId() {
        return createUnitId;
    }

    public void setCreateUnitId(Long createUnitId) {
        this.createUnitId = createUnitId;
    }

    public String getCreateUnitName() {
        return createUnitName;
    }

    public void setCreateUnitName(String createUnitName) {
        this.createUnitName = createUnitName;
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

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getIsExpertArgument() {
        return isExpertArgument;
    }

    public void setIsExpertArgument(String isExpertArgument) {
        this.isExpertArgument = isExpertArgument;
    }

    public Date getPlanArgumentDate() {
        return planArgumentDate;
    }

    public void setPlanArgumentDate(Date planArgumentDate) {
        this.planArgumentDate = planArgumentDate;
    }

    public String getCreateExplain() {
        return createExplain;
    }

    public void setCreateExplain(String createExplain) {
        this.createExplain = createExplain;
    }

    public Integer getExpertArgumentState() {
        return expertArgumentState;
    }

    public void setExpertArgumentState(Integer expertArgumentState) {
        this.expertArgumentState = expertArgumentState;
    }

    public Date getExpertArgumentDate() {
        return expertArgumentDate;
    }

    public void setExpertArgumentDate(Date expertArgumentDate) {
        this.expertArgumentDate = expertArgumentDate;
    }

    public String getExpertComprise() {
        return expertComprise;
    }

    public void setExpertComprise(String expertComprise) {
        this.expertComprise = expertComprise;
    }

    public String getExpertArgumentOpion() {
        return expertArgumentOpion;
    }

    public void setExpertArgumentOpion(String expertArgumentOpion) {
        this.expertArgumentOpion = expertArgumentOpion;
    }

    public String getProjectOverview() {
        return projectOverview;
    }

    public void setProjectOverview(String projectOverview) {
        this.projectOverview = projectOverview;
    }

    public Long getEngineeringType() {
        return engineeringType;
    }

    public void setEngineeringType(Long engineeringType) {
        this.engineeringType = engineeringType;
    }

    public String getEngineeringTypeName() {
        return engineeringTypeName;
    }

    public void setEngineeringTypeName(String engineeringTypeName) {
        this.engineeringTypeName = engineeringTypeName;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public void setProjectArea(String projectArea) {
        this.projectArea = projectArea;
    }

    public Integer getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(Integer changeStatus) {
        this.changeStatus = changeStatus;
    }

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public String getChangeCode() {
        return changeCode;
    }

    public void setChangeCode(String changeCode) {
        this.changeCode = changeCode;
    }

    /**
     * This can return null. Unboxing it, as in getChangeVersion() + 1 on an entity whose version
     * was never set, throws NullPointerException.
     */
    public Integer getChangeVersion() {
        return changeVersion;
    }

    public void setChangeVersion(Integer changeVersion) {
        this.changeVersion = changeVersion;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public Date getPassTime() {
        return passTime;
    }

    public void setPassTime(Date passTime) {
        this.passTime = passTime;
    }

    public Integer getIsMark() {
        return isMark;
    }

    public void setIsMark(Integer isMark) {
        this.isMark = isMark;
    }

    /**
     * Returns the same BigDecimal that was stored. BigDecimal is immutable, so sharing it is
     * harmless.
     */
    public BigDecimal getAverageMark() {
        return averageMark;
    }

    public void setAverageMark(BigDecimal averageMark) {
        this.averageMark = averageMark;
    }

    /**
     * Returns null until a state is set or loaded. The meaning of each number is not defined in
     * this class.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

}
