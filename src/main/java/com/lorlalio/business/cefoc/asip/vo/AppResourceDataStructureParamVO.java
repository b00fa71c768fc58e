/*
 * Describes one parameter of an application data structure and lets parameters form a tree: pid
 * points at the parent parameter and children holds nested parameters of the same type. Each
 * getter and setter passes its field through as-is, with no validation.
 */
package com.lorlalio.business.cefoc.asip.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

public class AppResourceDataStructureParamVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    
	/**
	 * 所属数据结构
	 */
	private Long dataStructureId;
	/**
	 * 参数名称
	 */
	private String paramName;
	/**
	 * 参数标识
	 */
	private String paramIdentification;
	/**
	 * 参数类型
	 */
	private String paramType;
	/**
	 * 上级参数id
	 */
	private Long pid;
	/**
	 * 上级类别
	 */
	private String parentType;

	/**
	 * Sub-parameters nested under this one; it starts null rather than empty, so callers must
	 * null-check before iterating, and nothing here keeps it in step with each child's pid.
	 */
	private List<AppResourceDataStructureParamVO> children;

	public Long getDataStructureId() {
		return dataStructureId;
	}

	public void setDataStructureId(Long dataStructureId) {
		this.dataStructureId = dataStructureId;
	}
	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	public String getParamIdentification() {
		return paramIdentification;
	}

	public void setParamIdentification(String paramIdentification) {
		this.paramIdentification = paramIdentification;
	}
	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}
	/**
	 * pid is a boxed Long and may be null; nothing here checks it against an existing parameter
	 * id.
	 */
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
	public String getParentType() {
		return parentType;
	}

	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	public List<AppResourceDataStructureParamVO> getChildren() {
		return children;
	}

	/**
	 * Stores the given list reference itself, so later changes to the caller's list show through
	 * getChildren.
	 */
	public void setChildren(List<AppResourceDataStructureParamVO> children) {
		this.children = children;
	}
}
