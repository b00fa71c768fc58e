/*
 * Holds one project register row as MyBatis-Plus maps it to its table, with plain getters and
 * setters and no logic of its own. ProjectRegisterServiceImpl builds it from a ProjectRegisterVO
 * when saving and reads it back to answer queries. When pushing a project to the ERP, the service
 * reads code, name, status, orgId and the planned dates from the stored row. The id and tenant id
 * that queries filter on come from BaseEntity.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A market project register, a row of tcx_project: code, name, org and project department, the
 * business status (see ProjectBusinessStatusEnum), valid status ("0" valid, "1" disabled), the
 * contracting unit, the planned dates, the outside system a synced project came from, and the bid
 * project the register came from.
 */
@TableName("tcx_project")
public class ProjectRegisterEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * codeUsedCheck checks this for reuse within a tenant. It is sent to the ERP as FNumber and is
	 * the only key used to find the project's ERP id for updates and deletes, so a code changed
	 * after a push no longer matches and that lookup throws.
	 */
	private String code;

	/**
	 * countProjectNum counts "2" as under construction and "3" as finished and ignores every other
	 * value; the push sends it unchanged as FProjectStatus.
	 */
	private String status;

	private Long bidProjectId;

	/**
	 * Sent to the ERP as both FName and FProjectName.
	 */
	private String name;

	private String shortName;

	/**
	 * The push looks this org up and sends its code as FCreateOrgId, FUseOrgId and FOrgId; when
	 * this is null or the org is not found, those three ERP fields stay unset.
	 */
	private Long orgId;

	private String orgName;

	/**
	 * queryProjectByUserId matches this against the ids of the project orgs returned for a user.
	 */
	private Long projectDepartmentId;

	private String projectManagerName;

	/**
	 * saveProject writes "0" when this is blank, changeValidStatus overwrites only this column,
	 * and queryProjectByUserId and queryProjectList keep only "0" rows.
	 */
	private String validStatus;

	private String type;

	private Long pubUnit;

	private String pubUnitName;

	/**
	 * Pushed as FPlannedSstartDate in yyyy-MM-dd form and skipped when null; plannedFinishDate
	 * below goes out the same way as FPlannedEndDate.
	 */
	private Date plannedCommencementDate;

	private Date plannedFinishDate;

	private String sourceId;

	private Long systemId;

	private String systemCode;

	private Boolean materialVerification;

	/** 项目所属部门 */
	private Long deptId;

	/** 业财融合标识，1 为单据推送 NC 财务系统 */
	private String industryIntegrationFlag;

	/** 投标前成本测算：项目名称随测算修改 */
	private Long bidCostId;

	/** 竣工结算金额：项目生效的竣工结算单合计 */
	private BigDecimal finishSettleMny;

	public Long getBidCostId() {
		return bidCostId;
	}

	public void setBidCostId(Long bidCostId) {
		this.bidCostId = bidCostId;
	}

	public BigDecimal getFinishSettleMny() {
		return finishSettleMny;
	}

	public void setFinishSettleMny(BigDecimal finishSettleMny) {
		this.finishSettleMny = finishSettleMny;
	}

	public Long getDeptId() {
		return deptId;
	}

	public void setDeptId(Long deptId) {
		this.deptId = deptId;
	}

	public String getIndustryIntegrationFlag() {
		return industryIntegrationFlag;
	}

	public void setIndustryIntegrationFlag(String industryIntegrationFlag) {
		this.industryIntegrationFlag = industryIntegrationFlag;
	}

	/**
	* 项目编码
	*/
	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getBidProjectId() {
		return bidProjectId;
	}

	public void setBidProjectId(Long bidProjectId) {
		this.bidProjectId = bidProjectId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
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

	public Long getProjectDepartmentId() {
		return projectDepartmentId;
	}

	public void setProjectDepartmentId(Long projectDepartmentId) {
		this.projectDepartmentId = projectDepartmentId;
	}

	public String getProjectManagerName() {
		return projectManagerName;
	}

	public void setProjectManagerName(String projectManagerName) {
		this.projectManagerName = projectManagerName;
	}

	public String getValidStatus() {
		return validStatus;
	}

	public void setValidStatus(String validStatus) {
		this.validStatus = validStatus;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getPubUnit() {
		return pubUnit;
	}

	public void setPubUnit(Long pubUnit) {
		this.pubUnit = pubUnit;
	}

	public String getPubUnitName() {
		return pubUnitName;
	}

	public void setPubUnitName(String pubUnitName) {
		this.pubUnitName = pubUnitName;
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

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public Long getSystemId() {
		return systemId;
	}

	public void setSystemId(Long systemId) {
		this.systemId = systemId;
	}

	public String getSystemCode() {
		return systemCode;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	public Boolean getMaterialVerification() {
		return materialVerification;
	}

	public void setMaterialVerification(Boolean materialVerification) {
		this.materialVerification = materialVerification;
	}

	/** 项目经理、技术负责人、安全员（人员任命审批后写回） */
	private Long projectManager;

	private Long technologyId;

	private String technologyName;

	private Long securityId;

	private String securityName;

	public Long getProjectManager() {
		return projectManager;
	}

	public void setProjectManager(Long projectManager) {
		this.projectManager = projectManager;
	}

	public Long getTechnologyId() {
		return technologyId;
	}

	public void setTechnologyId(Long technologyId) {
		this.technologyId = technologyId;
	}

	public String getTechnologyName() {
		return technologyName;
	}

	public void setTechnologyName(String technologyName) {
		this.technologyName = technologyName;
	}

	public Long getSecurityId() {
		return securityId;
	}

	public void setSecurityId(Long securityId) {
		this.securityId = securityId;
	}

	public String getSecurityName() {
		return securityName;
	}

	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}
}
