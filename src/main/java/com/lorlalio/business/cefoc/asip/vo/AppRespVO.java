/*
 * Plain holder for the fields of one application response parameter. Its hand-written getters and
 * setters store and return each value unchanged, with no validation or other logic, and the common
 * fields come from BaseVO.
 */
package com.lorlalio.business.cefoc.asip.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 应用响应参数：reqId 所属请求，pid 上级参数
 */
public class AppRespVO extends BaseVO {

    private static final long serialVersionUID = 1L;

	/**
	 * This is boxed, so it stays null until setReqId is called.
	 */
	private Long reqId;
	/**
	 * 请求类型
	 */
	private String type;
	/**
	 * This is boxed like reqId, so it can be null.
	 */
	private Long pid;
	private String paramName;
	private String paramShowName;
	private String paramType;
	/**
	 * This is a boxed Integer, so an unset flag is null rather than 0, and code that reads it must
	 * check for null before unboxing.
	 */
	private Integer requireFlag;
	private String paramDescribe;
	private String columnKey;

	public Long getReqId() {
		return reqId;
	}

	public void setReqId(Long reqId) {
		this.reqId = reqId;
	}
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}
	public String getParamShowName() {
		return paramShowName;
	}

	public void setParamShowName(String paramShowName) {
		this.paramShowName = paramShowName;
	}
	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}
	public Integer getRequireFlag() {
		return requireFlag;
	}

	public void setRequireFlag(Integer requireFlag) {
		this.requireFlag = requireFlag;
	}
	public String getParamDescribe() {
		return paramDescribe;
	}

	public void setParamDescribe(String paramDescribe) {
		this.paramDescribe = paramDescribe;
	}
	public String getColumnKey() {
		return columnKey;
	}

	public void setColumnKey(String columnKey) {
		this.columnKey = columnKey;
	}
}
