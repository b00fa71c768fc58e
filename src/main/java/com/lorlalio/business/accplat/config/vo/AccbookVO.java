/*
 * Carries one ledger (账簿) between layers: its code and name, the id and name of its subject chart,
 * an enabled flag and an error message, on top of what BaseVO supplies. setEnabled also fills the
 * readable status label, so the flag and its label agree only while setEnabled is the later of the
 * two setters called.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 账簿VO定义
 *
 */
@ApiModel("账簿")
public class AccbookVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "账簿编码")
	private String code;

	@ApiModelProperty(value = "账簿名称")
	private String name;

	/**
	 * 科目表
	 */
	@ApiModelProperty(value = "科目表")
	private Long subjectChartId;

	@ApiModelProperty(value = "科目表")
	private String subjectChartName;

	/**
	 * 启用状态1启用0停用
	 */
	@ApiModelProperty(value = "启用状态1启用0停用")
	private Integer enabled;

	/**
	 * Display label for enabled, written by setEnabled; it stays null until that setter gets a
	 * non-null value or setEnabledName is called.
	 */
	private String enabledName;

	/**
	 * 错误提示
	 */
	private String errMsg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The framework's refer annotations tag this id with the refer code accplat-subjectChart;
	 * subjectChartName is stored on its own, and nothing in this class fills it from the id.
	 */
	@ReferSerialTransfer(referCode = "accplat-subjectChart")
	public Long getSubjectChartId() {
		return subjectChartId;
	}

	@ReferDeserialTransfer
	public void setSubjectChartId(Long subjectChartId) {
		this.subjectChartId = subjectChartId;
	}

	public String getSubjectChartName() {
		return subjectChartName;
	}

	public void setSubjectChartName(String subjectChartName) {
		this.subjectChartName = subjectChartName;
	}

	public Integer getEnabled() {
		return enabled;
	}

	public void setEnabled(Integer enabled) {
		this.enabled = enabled;
		// Any value other than 1, including 0, gives 停用. A null argument is stored and leaves
		// enabledName null.
		this.enabledName = enabled==null?null:(enabled==1?"启用":"停用");
	}

	public String getEnabledName() {
		return enabledName;
	}

	/**
	 * Writes the label directly without checking it against enabled; a later setEnabled call
	 * replaces whatever is set here.
	 */
	public void setEnabledName(String enabledName) {
		this.enabledName = enabledName;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
