/*
 * Links one accounting subject to one auxiliary accounting item. It copies the item's archive
 * reference (id, code, name and data type) and the item's own id, code and name onto the link. All
 * fields are plain values with no refer annotations. Unlike in AuxiliaryVO, setDataType derives no
 * type name, so a caller needing a label must look it up itself.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 会计科目-辅助核算项定义
 *
 */
@ApiModel("会计科目-辅助核算项")
public class SubjectAuxiliaryVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * 科目ID
	 */
	@ApiModelProperty(value = "科目ID")
	private Long subjectId;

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

	/**
	 * 辅助核算项编码
	 */
	@ApiModelProperty(value = "辅助核算项编码")
	private String auxiliaryCode;

	/**
	 * 辅助核算项名称
	 */
	@ApiModelProperty(value = "辅助核算项名称")
	private String auxiliaryName;

	/**
	 * 辅助核算项ID
	 */
	@ApiModelProperty(value = "辅助核算项ID")
	private Long auxiliaryId;

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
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

	/**
	 * Accepts any Integer, null included; 1 and 2 are the codes the field documents.
	 */
	public void setDataType(Integer dataType) {
		this.dataType = dataType;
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

	public Long getAuxiliaryId() {
		return auxiliaryId;
	}

	/**
	 * auxiliaryId, auxiliaryCode and auxiliaryName are independent fields, so changing one does
	 * not update the others.
	 */
	public void setAuxiliaryId(Long auxiliaryId) {
		this.auxiliaryId = auxiliaryId;
	}
}
