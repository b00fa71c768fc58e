/*
 * Maps one row of table ejc_project_plan through MyBatis-Plus and uses Jackson annotations to
 * shape its JSON form. A row holds a plan's bill code and state, project and org references, reply
 * and approval texts and dates, and three BigDecimal targets. It also holds seven text targets,
 * each paired with a _wc column, plus planned dates, year and status, and old_id and new_id links.
 * The accessors only read and write fields; the only behaviour is the @JsonFormat on six date
 * fields, which applies whenever Jackson serializes or parses this bean.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_project_plan")
public class ProjectPlanEntity extends BaseEntity {

	/**
	 * Pinned so that serialization keeps the same UID when fields change, provided the class is
	 * serializable through its superclass.
	 */
	private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode ;

    @TableField(value = "project_id")
    private Long projectId ;

    @TableField(value = "project_name")
    private String projectName ;

    @TableField(value = "org_id")
    private Long orgId ;

    @TableField(value = "org_name")
    private String orgName ;

    /**
     * Integer, not int, so an unset state is null, and unboxing it into an int throws
     * NullPointerException.
     */
    @TableField(value = "bill_state")
    private Integer billState ;

    @TableField(value = "peoject_plan_progress")
    private String peojectPlanProgress ;

	@TableField(value = "plan_reply")
	private String planReply;

	@TableField(value = "plan_reply_rescriptum")
	private String planReplyRescriptum;

	@TableField(value = "plan_org_issued")
	private String planOrgIssued;

	@TableField(value = "plan_accomplish_date")
	private Date planAccomplishDate;

    /**
     * planSummaryId and planSummary are independent columns, so setting one leaves the other as it
     * was.
     */
    @TableField(value = "plan_summary_id")
    private Long planSummaryId ;

    @TableField(value = "plan_summary")
    private String planSummary ;

    @TableField(value = "group_emphasis_project")
    private String groupEmphasisProject ;

    @TableField(value = "quality_target")
    private String qualityTarget ;

    @TableField(value = "safety_target")
    private String safetyTarget ;

    @TableField(value = "work_time_target")
    private String workTimeTarget ;

    /**
     * The three targets are BigDecimal and stay exact, and no order among guarantee, accomplish
     * and challenge is checked. Use compareTo rather than equals, because 10.0 and 10.00 compare
     * as 0 but are not equal.
     */
    @TableField(value = "guarantee_target")
    private BigDecimal guaranteeTarget ;

    @TableField(value = "accomplish_target")
    private BigDecimal accomplishTarget ;

    @TableField(value = "challenge_target")
    private BigDecimal challengeTarget ;

    /**
     * The text targets from qualityTarget through otherTarget each have a _wc column further down;
     * the two are stored separately and nothing copies one into the other.
     */
    @TableField(value = "civilization_environment_health_target")
    private String civilizationEnvironmentHealthTarget ;

    @TableField(value = "forestall_excellence_target")
    private String forestallExcellenceTarget ;

	@TableField(value = "society_reputation_target")
	private String societyReputationTarget ;

	@TableField(value = "other_target")
	private String otherTarget ;

    @TableField(value = "create_user_name")
    private String createUserName ;

	/**
	 * A plain Long, so null is allowed; its getter and setter sit at the end of the class, after
	 * the _wc accessors.
	 */
	@TableField(value = "project_department_id")
	private Long projectDepartmentId;



	/**
	 * Jackson writes this Date as yyyy-MM-dd in GMT+8 and parses that form back, dropping the time
	 * of day. An instant at 20:00 UTC is 04:00 in GMT+8, so it is written as the following
	 * calendar day.
	 */
	@TableField(value = "planned_commencement_date")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date plannedCommencementDate;

	@TableField(value = "planned_finish_date")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date plannedFinishDate;

	/**
	 * Uses the same format as the planned dates; parsing yyyy-MM-dd text gives midnight GMT+8,
	 * which is 16:00 UTC on the previous day.
	 */
	@TableField(value = "sign_date")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date signDate;

	/**
	 * Text column; nothing here computes it from the planned or actual dates.
	 */
	@TableField(value = "lag")
	private String lag;

	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	@TableField(value = "reply_date")
	private Date replyDate;

	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	@TableField(value = "approve_date")
	private Date approveDate;

	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	@TableField(value = "order_date")
	private Date orderDate;

	/**
	 * Kept as a String, so values sort as text, where "9" comes after "10"; any numeric ordering
	 * needs a parse first.
	 */
	@TableField(value = "year")
	private String year;

	/**
	 * Text, and separate from the Integer billState; neither value is derived from the other here.
	 */
	@TableField(value = "status")
	private String status;

	/**
	 * oldId and newId are plain Long links with no checks; nothing here verifies which rows they
	 * refer to.
	 */
	@TableField(value = "old_id")
	private Long oldId;

	@TableField(value = "new_id")
	private Long newId;

	/**
	 * The _wc columns match the seven text targets above one for one and are stored exactly as
	 * given.
	 */
	@TableField(value = "quality_target_wc")
	private String qualityTargetWc ;

	@TableField(value = "safety_target_wc")
	private String safetyTargetWc ;

	@TableField(value = "work_time_target_wc")
	private String workTimeTargetWc ;

	@TableField(value = "civilization_environment_health_target_wc")
	private String civilizationEnvironmentHealthTargetWc ;

	@TableField(value = "forestall_excellence_target_wc")
	private String forestallExcellenceTargetWc ;

	@TableField(value = "society_reputation_target_wc")
	private String societyReputationTargetWc ;

	@TableField(value = "other_target_wc")
	private String otherTargetWc ;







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



	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}



	public String getPeojectPlanProgress() {
		return peojectPlanProgress;
	}

	public void setPeojectPlanProgress(String peojectPlanProgress) {
		this.peojectPlanProgress = peojectPlanProgress;
	}


	public String getPlanReply() {
		return planReply;
	}

	public void setPlanReply(String planReply) {
		this.planReply = planReply;
	}

	public String getPlanReplyRescriptum() {
		return planReplyRescriptum;
	}

	public void setPlanReplyRescriptum(String planReplyRescriptum) {
		this.planReplyRescriptum = planReplyRescriptum;
	}

	public String getPlanOrgIssued() {
		return planOrgIssued;
	}

	public void setPlanOrgIssued(String planOrgIssued) {
		this.planOrgIssued = planOrgIssued;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this entity.
	 */
	public Date getPlanAccomplishDate() {
		return planAccomplishDate;
	}

	public void setPlanAccomplishDate(Date planAccomplishDate) {
		this.planAccomplishDate = planAccomplishDate;
	}


	public Long getPlanSummaryId() {
		return planSummaryId;
	}

	public void setPlanSummaryId(Long planSummaryId) {
		this.planSummaryId = planSummaryId;
	}



	public String getPlanSummary() {
		return planSummary;
	}

	public void setPlanSummary(String planSummary) {
		this.planSummary = planSummary;
	}



	public String getGroupEmphasisProject() {
		return groupEmphasisProject;
	}

	public void setGroupEmphasisProject(String groupEmphasisProject) {
		this.groupEmphasisProject = groupEmphasisProject;
	}



	public String getQualityTarget() {
		return qualityTarget;
	}

	public void setQualityTarget(String qualityTarget) {
		this.qualityTarget = qualityTarget;
	}



	public String getSafetyTarget() {
		return safetyTarget;
	}

	public void setSafetyTarget(String safetyTarget) {
		this.safetyTarget = safetyTarget;
	}



	public String getWorkTimeTarget() {
		return workTimeTarget;
	}

	public void setWorkTimeTarget(String workTimeTarget) {
		this.workTimeTarget = workTimeTarget;
	}



	public BigDecimal getGuaranteeTarget() {
		return guaranteeTarget;
	}

	public void setGuaranteeTarget(BigDecimal guaranteeTarget) {
		this.guaranteeTarget = guaranteeTarget;
	}



	public BigDecimal getAccomplishTarget() {
		return accomplishTarget;
	}

	public void setAccomplishTarget(BigDecimal accomplishTarget) {
		this.accomplishTarget = accomplishTarget;
	}



	public BigDecimal getChallengeTarget() {
		return challengeTarget;
	}

	public void setChallengeTarget(BigDecimal challengeTarget) {
		this.challengeTarget = challengeTarget;
	}



	public String getCivilizationEnvironmentHealthTarget() {
		return civilizationEnvironmentHealthTarget;
	}

	public void setCivilizationEnvironmentHealthTarget(String civilizationEnvironmentHealthTarget) {
		this.civilizationEnvironmentHealthTarget = civilizationEnvironmentHealthTarget;
	}



	public String getForestallExcellenceTarget() {
		return forestallExcellenceTarget;
	}

	public void setForestallExcellenceTarget(String forestallExcellenceTarget) {
		this.forestallExcellenceTarget = forestallExcellenceTarget;
	}

	public String getSocietyReputationTarget() {
		return societyReputationTarget;
	}

	public void setSocietyReputationTarget(String societyReputationTarget) {
		this.societyReputationTarget = societyReputationTarget;
	}

	public String getOtherTarget() {
		return otherTarget;
	}

	public void setOtherTarget(String otherTarget) {
		this.otherTarget = otherTarget;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public Date getPlannedCommencementDate() {
		return plannedCommencementDate;
	}

	public void setPlannedCommencementDate(Date plannedCommencementDate) {
		this.plannedCommencementDate = plannedCommencementDate;
	}

	public Date getPlannedFinishDate() {
		return plannedFinishDate;
	}

	public void setPlannedFinishDate(Date plannedFinishDate) {
		this.plannedFinishDate = plannedFinishDate;
	}

	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	public String getLag() {
		return lag;
	}

	public void setLag(String lag) {
		this.lag = lag;
	}

	public Date getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(Date replyDate) {
		this.replyDate = replyDate;
	}

	public Date getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(Date approveDate) {
		this.approveDate = approveDate;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getOldId() {
		return oldId;
	}

	public void setOldId(Long oldId) {
		this.oldId = oldId;
	}

	public Long getNewId() {
		return newId;
	}

	public void setNewId(Long newId) {
		this.newId = newId;
	}

	public String getQualityTargetWc() {
		return qualityTargetWc;
	}

	public void setQualityTargetWc(String qualityTargetWc) {
		this.qualityTargetWc = qualityTargetWc;
	}

	public String getSafetyTargetWc() {
		return safetyTargetWc;
	}

	public void setSafetyTargetWc(String safetyTargetWc) {
		this.safetyTargetWc = safetyTargetWc;
	}

	public String getWorkTimeTargetWc() {
		return workTimeTargetWc;
	}

	public void setWorkTimeTargetWc(String workTimeTargetWc) {
		this.workTimeTargetWc = workTimeTargetWc;
	}

	public String getCivilizationEnvironmentHealthTargetWc() {
		return civilizationEnvironmentHealthTargetWc;
	}

	public void setCivilizationEnvironmentHealthTargetWc(String civilizationEnvironmentHealthTargetWc) {
		this.civilizationEnvironmentHealthTargetWc = civilizationEnvironmentHealthTargetWc;
	}

	public String getForestallExcellenceTargetWc() {
		return forestallExcellenceTargetWc;
	}

	public void setForestallExcellenceTargetWc(String forestallExcellenceTargetWc) {
		this.forestallExcellenceTargetWc = forestallExcellenceTargetWc;
	}

	public String getSocietyReputationTargetWc() {
		return societyReputationTargetWc;
	}

	public void setSocietyReputationTargetWc(String societyReputationTargetWc) {
		this.societyReputationTargetWc = societyReputationTargetWc;
	}

	public String getOtherTargetWc() {
		return otherTargetWc;
	}

	public void setOtherTargetWc(String otherTargetWc) {
		this.otherTargetWc = otherTargetWc;
	}

	/**
	 * Renaming these accessors changes the JSON key Jackson uses for projectDepartmentId, while
	 * the column stays project_department_id.
	 */
	public Long getProjectDepartmentId() {
		return projectDepartmentId;
	}

	public void setProjectDepartmentId(Long projectDepartmentId) {
		this.projectDepartmentId = projectDepartmentId;
	}
}
