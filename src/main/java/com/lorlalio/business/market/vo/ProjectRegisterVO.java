package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 项目注册：名称与项目部。
 */
public class ProjectRegisterVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private String name;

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

	private String code;

	private Long mainOrgId;

	private String mainOrgName;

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
}
