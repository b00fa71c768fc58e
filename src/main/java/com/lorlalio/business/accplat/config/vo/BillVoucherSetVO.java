/*
 * Holds per-bill-type settings for generating vouchers. It stores the bill type by id, code and
 * name, an enabled flag, and the name of a custom transfer service. The condition is kept as
 * display text and as a logical expression. Unlike the other VOs here, no getter carries a refer
 * annotation and setEnabled derives no display name, so every field is a plain value the caller
 * fills.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 会计平台设置-传凭证设置VO定义
 *
 */
@ApiModel("会计平台设置-传凭证设置")
public class BillVoucherSetVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * 单据类型id
	 */
	@ApiModelProperty(value = "单据类型id")
	private Long billTypeId;

	/**
	 * 单据类型编码
	 */
	@ApiModelProperty(value = "单据类型编码")
	private String billTypeCode;

	/**
	 * 单据类型
	 */
	@ApiModelProperty(value = "单据类型")
	private String billTypeName;

	/**
	 * 生成凭证启用状态1启用0停用
	 */
	@ApiModelProperty(value = "生成凭证启用状态1启用0停用")
	private Integer enabled;

	@ApiModelProperty(value = "条件显示")
	private String conditionView;

	@ApiModelProperty(value = "条件逻辑表达式")
	private String conditionExpression;

	/**
	 * Held only as a name string; nothing in this class resolves it to a service.
	 */
	@ApiModelProperty(value = "自定义转化服务")
	private String customTransferServiceName;

	public Long getBillTypeId() {
		return billTypeId;
	}

	public void setBillTypeId(Long billTypeId) {
		this.billTypeId = billTypeId;
	}

	public String getBillTypeCode() {
		return billTypeCode;
	}

	public void setBillTypeCode(String billTypeCode) {
		this.billTypeCode = billTypeCode;
	}

	public String getBillTypeName() {
		return billTypeName;
	}

	public void setBillTypeName(String billTypeName) {
		this.billTypeName = billTypeName;
	}

	public Integer getEnabled() {
		return enabled;
	}

	public void setEnabled(Integer enabled) {
		// Stores the flag as given, null included; no enabledName is derived here, unlike
		// AccbookVO and AuxiliaryVO.
		this.enabled = enabled;
	}

	public String getConditionView() {
		return conditionView;
	}

	public void setConditionView(String conditionView) {
		this.conditionView = conditionView;
	}

	public String getConditionExpression() {
		return conditionExpression;
	}

	public void setConditionExpression(String conditionExpression) {
		this.conditionExpression = conditionExpression;
	}

	public String getCustomTransferServiceName() {
		return customTransferServiceName;
	}

	public void setCustomTransferServiceName(String customTransferServiceName) {
		this.customTransferServiceName = customTransferServiceName;
	}
}
