/*
 * Maps one row of ejc_prjmanager_assign_detail: one post in an appointment and the employee
 * holding it, linked to its parent ejc_prjmanager_assign row through pid. The accessors are
 * written by hand rather than generated by Lombok.
 */
package com.lorlalio.business.prjdocs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 项目经理部人员任命明细：post 为岗位编码（xmjl 项目经理，fzr 技术负责人，aqy 安全员）
 */
@TableName("ejc_prjmanager_assign_detail")
public class PrjmanagerAssignDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	//主表ID
	@TableField(value = "pid")
	private Long pid;
	//岗位
	@TableField(value = "post")
	private String post;
	//人员
	@TableField(value = "employee_id")
	private Long employeeId;
	/**
	 * The name has its own column next to employee_id, so setting employeeId does not fill in
	 * employeeName.
	 */
	@TableField(value = "employee_name")
	private String employeeName;

	/**
	 * pid holds the parent appointment's id. Nothing in this class checks that the parent row
	 * exists.
	 */
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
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
}
