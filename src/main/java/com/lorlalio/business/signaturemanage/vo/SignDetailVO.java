/*
 * Groups a signing record's tenant name, creator name and one SignatoryDetailVO per signatory into
 * a single serializable value object.
 */
package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 * 签署详情实体
 *
 */
public class SignDetailVO extends BaseVO {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 租户名称
	 */
	private String tenantName;
	
	/**
	 * 发起人姓名
	 */
	private String CreatorName;
	
	/**
	 * 签署详情
	 */
	private List<SignatoryDetailVO> signatorys;

	public String getTenantName() {
		return tenantName;
	}

	public void setTenantName(String tenantName) {
		this.tenantName = tenantName;
	}

	public String getCreatorName() {
		return CreatorName;
	}

	public void setCreatorName(String creatorName) {
		// Works without "this." only because the field is spelled CreatorName, with a capital C.
		CreatorName = creatorName;
	}

	/**
	 * Returns the stored list itself, not a copy, and gives null until setSignatorys is called.
	 */
	public List<SignatoryDetailVO> getSignatorys() {
		return signatorys;
	}

	public void setSignatorys(List<SignatoryDetailVO> signatorys) {
		this.signatorys = signatorys;
	}
}
