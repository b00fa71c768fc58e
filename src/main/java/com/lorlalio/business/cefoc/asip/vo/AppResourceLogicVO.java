/*
 * Carries one named logic entry of an application, with its identification, description and logic
 * data held as strings in a getter/setter bean built on BaseVO.
 */
package com.lorlalio.business.cefoc.asip.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class AppResourceLogicVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    
	/**
	 * 所属应用
	 */
	private Long appId;
	/**
	 * 逻辑名称
	 */
	private String logicName;
	/**
	 * 逻辑标识
	 */
	private String logicIdentification;
	/**
	 * 逻辑描述
	 */
	private String logicDescribe;
	/**
	 * 逻辑数据
	 */
	private String logicData;

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}
	public String getLogicName() {
		return logicName;
	}

	public void setLogicName(String logicName) {
		this.logicName = logicName;
	}
	public String getLogicIdentification() {
		return logicIdentification;
	}

	public void setLogicIdentification(String logicIdentification) {
		this.logicIdentification = logicIdentification;
	}
	public String getLogicDescribe() {
		return logicDescribe;
	}

	public void setLogicDescribe(String logicDescribe) {
		this.logicDescribe = logicDescribe;
	}
	/**
	 * logicData is an opaque String here; any structure inside it is neither parsed nor validated
	 * by this class.
	 */
	public String getLogicData() {
		return logicData;
	}

	public void setLogicData(String logicData) {
		this.logicData = logicData;
	}
	

}
