/*
 * Carries an app's authentication parameter with hand-written getters and setters instead of
 * Lombok; it declares no equals or hashCode, so the inherited ones apply.
 */
package com.lorlalio.busness.cefoc.asip.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 认证参数（表 cefoc_asip_app_auth_param）
 */
public class AppAuthReqParamVO extends BaseVO {

    private static final long serialVersionUID = 1L;

	/**
	 * 所属应用
	 */
	private Long appId;
	private String paramName;
	private String paramIdentification;
	/**
	 * paramType is free text; this class checks no set of allowed values.
	 */
	private String paramType;
	private String paramDescribe;

	public Long getAppId() {
		return appId;
	}

	/**
	 * Each setter stores its argument as given, null included, with no check.
	 */
	public void setAppId(Long appId) {
		this.appId = appId;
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
	public String getParamDescribe() {
		return paramDescribe;
	}

	public void setParamDescribe(String paramDescribe) {
		this.paramDescribe = paramDescribe;
	}
}
