/*
 * Carries a project register between callers and ProjectRegisterServiceImpl, with plain getters
 * and setters and no logic. It mirrors most entity fields but not shortName, bidProjectId or
 * finishSettleMny, so those never come back in a VO from saveProject. It adds fields the entity
 * lacks: the main org id and name that saveProject records separately, the source org id, the
 * members list and the real corp fields. Its id and tenant id come from BaseVO and are read by
 * codeUsedCheck.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 项目注册：名称与项目部。
 */
public class ProjectRegisterVO extends BaseVO {

	private Long realCorpId;

	private String realNcCorp;

	private String realCorpName;

	private static final long serialVersionUID = 1L;

	private String name;

	/**
	 * queryProjectByUserId returns valid projects whose projectDepartmentId is among the user's
	 * project org ids.
	 */
	private Long projectDepartmentId;

	private Long orgId;

	private String orgName;

	/** 项目状态，3 为已完工 */
	private String status;

	/** 投标前成本测算 */
	private Long bidCostId;

	public Long getBidCostId() {
		return bidCostId;
	}

	public void setBidCostId(Long bidCostId) {
		this.bidCostId = bidCostId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getProjectDepartmentId() {
		return projectDepartmentId;
	}

	public void setProjectDepartmentId(Long projectDepartmentId) {
		this.projectDepartmentId = projectDepartmentId;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Must be unique within the tenant as codeUsedCheck sees it. The tenant is the tenantId from
	 * BaseVO, or the context's when that is null, and the id, when set, excludes the project
	 * itself.
	 */
	private String code;

	/**
	 * Not stored on the project row; saveProject copies it onto the returned VO and saves a main
	 * org record only when it is non-null.
	 */
	private Long mainOrgId;

	/**
	 * Copied back alongside mainOrgId in every save, but recorded only when mainOrgId is set.
	 */
	private String mainOrgName;

	/**
	 * Blank means "0" on save. changeValidStatus writes the value given here as is, so a status
	 * change needs only id and validStatus filled.
	 */
	private String validStatus;

	private String type;

	private Long pubUnit;

	private String pubUnitName;

	private Date plannedCommencementDate;

	private Date plannedFinishDate;

	private String sourceId;

	/** The project's org id in the source system. */
	private String sourceOrgId;

	private Long systemId;

	private String systemCode;

	private Boolean materialVerification;

	private List<Map<String, Object>> membersList;

	/** 项目所属部门 */
	private Long deptId;

	/** 业财融合标识，1 为单据推送 NC 财务系统 */
	private String industryIntegrationFlag;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getMainOrgId() {
		return mainOrgId;
	}

	public void setMainOrgId(Long mainOrgId) {
		this.mainOrgId = mainOrgId;
	}

	public String getMainOrgName() {
		return mainOrgName;
	}

	public void setMainOrgName(String mainOrgName) {
		this.mainOrgName = mainOrgName;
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

	public String getSourceOrgId() {
		return sourceOrgId;
	}

	public void setSourceOrgId(String sourceOrgId) {
		this.sourceOrgId = sourceOrgId;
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

	public List<Map<String, Object>> getMembersList() {
		return membersList;
	}

	public void setMembersList(List<Map<String, Object>> membersList) {
		this.membersList = membersList;
	}

	public Long getRealCorpId() {
		return realCorpId;
	}

	public void setRealCorpId(Long realCorpId) {
		this.realCorpId = realCorpId;
	}

	public String getRealNcCorp() {
		return realNcCorp;
	}

	public void setRealNcCorp(String realNcCorp) {
		this.realNcCorp = realNcCorp;
	}

	public String getRealCorpName() {
		return realCorpName;
	}

	public void setRealCorpName(String realCorpName) {
		this.realCorpName = realCorpName;
	}

	/** 项目经理、技术负责人、安全员（人员任命审批后写回） */
	private Long projectManager;

	private String projectManagerName;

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

	public String getProjectManagerName() {
		return projectManagerName;
	}

	public void setProjectManagerName(String projectManagerName) {
		this.projectManagerName = projectManagerName;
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
