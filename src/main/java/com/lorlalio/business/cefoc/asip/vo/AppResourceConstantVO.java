/*
 * Holds one named constant that belongs to an application, as a plain bean of private fields with
 * getters and setters built on the framework's BaseVO.
 */
package com.lorlalio.business.cefoc.asip.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class AppResourceConstantVO extends BaseVO {

    /**
     * Version stamp for Java serialization; changing it makes streams written with the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
	/**
	 * 所属应用
	 */
	private Long appId;
	/**
	 * 常量名称
	 */
	private String constantName;
	/**
	 * 常量标识
	 */
	private String constantIdentification;
	/**
	 * 常量类型
	 */
	private String constantType;
	/**
	 * 常量值
	 */
	private String constantValue;
	/**
	 * 常量说明
	 */
	private String constantDescribe;

	/**
	 * appId ties the constant to its owning application; it is a boxed Long, so it can be null
	 * when no application is set.
	 */
	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}
	public String getConstantName() {
		return constantName;
	}

	public void setConstantName(String constantName) {
		this.constantName = constantName;
	}
	public String getConstantIdentification() {
		return constantIdentification;
	}

	public void setConstantIdentification(String constantIdentification) {
		this.constantIdentification = constantIdentification;
	}
	public String getConstantType() {
		return constantType;
	}

	public void setConstantType(String constantType) {
		this.constantType = constantType;
	}
	/**
	 * The value is kept as a String whatever constantType says; no conversion or check against the
	 * type happens here.
	 */
	public String getConstantValue() {
		return constantValue;
	}

	public void setConstantValue(String constantValue) {
		this.constantValue = constantValue;
	}
	public String getConstantDescribe() {
		return constantDescribe;
	}

	public void setConstantDescribe(String constantDescribe) {
		this.constantDescribe = constantDescribe;
	}
	

}
