/*
 * Maps one row of ejc_prjmanager_assign, which is one project's appointment of staff. Its detail
 * rows sit in prjmanagerAssignDetailList, and each detail's pid points back to this row. The
 * accessors are written by hand.
 */
package com.lorlalio.business.prjdocs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目经理部人员任命：一个项目的岗位任命，明细一行一个岗位（pid 指向本单）
 */
@TableName("ejc_prjmanager_assign")
public class PrjmanagerAssignEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	//项目ID
	@TableField(value = "project_id")
	private Long projectId;

	@TableField(exist = false)
	@SubEntity(serviceName = "prjmanagerAssignDetailService")
	private List<PrjmanagerAssignDetailEntity> prjmanagerAssignDetailList = new ArrayList<>();

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public List<PrjmanagerAssignDetailEntity> getPrjmanagerAssignDetailList() {
		return prjmanagerAssignDetailList;
	}

	/**
	 * The given list is stored as it is, with no copy and no null check.
	 */
	public void setPrjmanagerAssignDetailList(List<PrjmanagerAssignDetailEntity> prjmanagerAssignDetailList) {
		this.prjmanagerAssignDetailList = prjmanagerAssignDetailList;
	}
}
