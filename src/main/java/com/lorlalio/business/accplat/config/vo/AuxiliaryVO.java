/*
 * Carries one auxiliary accounting item (辅助核算项): its own code and name, the archive it references
 * by id, code and name, a data type, an enabled flag and a linked application id with its name.
 * Two setters derive display text as they store: setDataType looks up dataTypeName through
 * DataTypeEnum, and setEnabled fills enabledName. The plain setters for those two names write text
 * directly, so whichever call comes last decides the label.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.business.accplat.consts.DataTypeEnum;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 辅助核算项VO定义
 *
 */
@ApiModel("辅助核算项")
public class AuxiliaryVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "编码")
	private String auxiliaryCode;

	@ApiModelProperty(value = "名称")
	private String auxiliaryName;

	/**
	 * 档案id
	 */
	@ApiModelProperty(value = "档案id")
	private Long referId;

	/**
	 * 档案参照编码
	 */
	@ApiModelProperty(value = "档案参照编码")
	private String referCode;

	/**
	 * 档案参照名称
	 */
	@ApiModelProperty(value = "档案参照名称")
	private String referName;

	/**
	 * 数据类型1基础档案2自定义档案
	 */
	@ApiModelProperty(value = "数据类型1基础档案2自定义档案")
	private Integer dataType;

	@ApiModelProperty(value = "enabled")
	private Integer enabled;

	/**
	 * 数据类型名称：基础档案、自定义档案
	 */
	private String dataTypeName;

	/**
	 * Once setEnabled has run this holds either 启用 or 停用, until setEnabledName replaces it.
	 */
	private String enabledName;

	/**
	 * 对照数据id
	 */
	@ApiModelProperty(value = "对照数据id")
	private Long compareAppId;

	@ApiModelProperty(value = "对照数据编码")
	private String compareAppName;

	/**
	 * Tagged with the refer code idm-system-app for the framework's refer transfer; compareAppName
	 * is kept separately and is not derived from this id here.
	 */
	@ReferSerialTransfer(referCode = "idm-system-app")
	public Long getCompareAppId() {
		return compareAppId;
	}

	@ReferDeserialTransfer
	public void setCompareAppId(Long compareAppId) {
		this.compareAppId = compareAppId;
	}

	public String getCompareAppName() {
		return compareAppName;
	}

	public void setCompareAppName(String compareAppName) {
		this.compareAppName = compareAppName;
	}

	public Integer getEnabled() {
		return enabled;
	}

	public void setEnabled(Integer enabled) {
		this.enabled = enabled;
		// Any value other than 1 gives 停用. A null argument is stored and also gives 停用.
		this.enabledName = Integer.valueOf(1).equals(enabled)?"启用":"停用";
	}

	public String getAuxiliaryCode() {
		return auxiliaryCode;
	}

	public void setAuxiliaryCode(String auxiliaryCode) {
		this.auxiliaryCode = auxiliaryCode;
	}

	public String getAuxiliaryName() {
		return auxiliaryName;
	}

	public void setAuxiliaryName(String auxiliaryName) {
		this.auxiliaryName = auxiliaryName;
	}

	public Long getReferId() {
		return referId;
	}

	public void setReferId(Long referId) {
		this.referId = referId;
	}

	public String getReferCode() {
		return referCode;
	}

	public void setReferCode(String referCode) {
		this.referCode = referCode;
	}

	public String getReferName() {
		return referName;
	}

	public void setReferName(String referName) {
		this.referName = referName;
	}

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
		// Reads this.dataType after assigning it, so the name is looked up for the code just
		// stored; what a null or unknown code yields is decided by DataTypeEnum.getNameByCode.
		this.dataTypeName = DataTypeEnum.getNameByCode(this.dataType);
	}

	public String getEnabledName() {
		return enabledName;
	}

	public void setEnabledName(String enabledName) {
		this.enabledName = enabledName;
	}

	public String getDataTypeName() {
		return dataTypeName;
	}

	/**
	 * Writes the name directly without checking it against dataType; a later setDataType call
	 * overwrites it.
	 */
	public void setDataTypeName(String dataTypeName) {
		this.dataTypeName = dataTypeName;
	}
}
