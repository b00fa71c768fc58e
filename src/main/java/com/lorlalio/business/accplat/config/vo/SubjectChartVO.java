/*
 * Describes a subject chart: its code, name and sequence number, and how its subject codes are
 * built, either by separator or by a custom rule string. All fields are plain values with no
 * derived state.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 科目表VO定义
 *
 */
@ApiModel("科目表")
public class SubjectChartVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "编码")
	private String code;

	@ApiModelProperty(value = "名称")
	private String name;

	@ApiModelProperty(value = "序号")
	private Integer sequence;
	/**
	 * 科目编码类型:1分隔符2自定义
	 */
	@ApiModelProperty(value = "科目编码类型1分隔符2自定义")
	private Integer subjectCodeType;

	/**
	 * 科目编码自定义规则
	 */
	@ApiModelProperty(value = "科目编码自定义规则")
	private String subjectCodeRule;

	/**
	 * The rule string goes with type 2 per the field comments; setting the type neither clears nor
	 * checks subjectCodeRule.
	 */
	public Integer getSubjectCodeType() {
		return subjectCodeType;
	}

	public void setSubjectCodeType(Integer subjectCodeType) {
		this.subjectCodeType = subjectCodeType;
	}

	public String getSubjectCodeRule() {
		return subjectCodeRule;
	}

	public void setSubjectCodeRule(String subjectCodeRule) {
		this.subjectCodeRule = subjectCodeRule;
	}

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

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}
