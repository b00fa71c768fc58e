/*
 * Records one influence-factor value on a detail line of a subject contrast. It holds the contrast
 * header id, the detail id, which influence factor applies, the factor's raw value and display
 * text, and a data type code. The values are plain fields with no derivation, so the caller must
 * set influenceValue and influenceValueView together.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 科目对照-对照明细影响因素值VO定义
 *
 */
@ApiModel("科目对照-对照明细影响因素值")
public class SubjectContrastDetailInfluenceVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * 主表ID
	 */
	@ApiModelProperty(value = "主表ID")
	private Long contrastId;

	/**
	 * 明细ID
	 */
	@ApiModelProperty(value = "明细ID")
	private Long detailId;

	/**
	 * 影响因素id
	 */
	@ApiModelProperty(value = "影响因素id")
	private Long influenceId;

	/**
	 * 影响因素取值
	 */
	@ApiModelProperty(value = "影响因素取值")
	private String influenceValue;
	/**
	 * 影响因素取值显示名称
	 */
	@ApiModelProperty(value = "影响因素取值显示名称")
	private String influenceValueView;

	/**
	 * 数据类型1基础档案2自定义档案
	 */
	@ApiModelProperty(value = "数据类型1基础档案2自定义档案")
	private Integer dataType;

	public Long getContrastId() {
		return contrastId;
	}

	/**
	 * contrastId and detailId are set independently; nothing here ties the detail to its header.
	 */
	public void setContrastId(Long contrastId) {
		this.contrastId = contrastId;
	}

	public Long getDetailId() {
		return detailId;
	}

	public void setDetailId(Long detailId) {
		this.detailId = detailId;
	}

	public Long getInfluenceId() {
		return influenceId;
	}

	public void setInfluenceId(Long influenceId) {
		this.influenceId = influenceId;
	}

	public String getInfluenceValue() {
		return influenceValue;
	}

	/**
	 * Raw value kept as a String whatever the factor's data type; influenceValueView holds its
	 * display text separately.
	 */
	public void setInfluenceValue(String influenceValue) {
		this.influenceValue = influenceValue;
	}

	public String getInfluenceValueView() {
		return influenceValueView;
	}

	public void setInfluenceValueView(String influenceValueView) {
		this.influenceValueView = influenceValueView;
	}

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}
}
