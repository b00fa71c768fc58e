/*
 * Data-only VO for one contrast detail, holding an account subject as id, code and name together
 * with the influence values for that detail.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 科目对照-对照明细VO定义
 */
@Data
@ApiModel("科目对照-对照明细")
public class SubjectContrastDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "会计科目id")
	private Long accountSubjectId;

	@ApiModelProperty(value = "会计科目编码")
	private String accountSubjectCode;

	@ApiModelProperty(value = "会计科目名称")
	private String accountSubjectName;

	/**
	 * SubjectContrastServiceImpl sets this to the detail's influence rows, or to an empty list
	 * when the detail has none.
	 */
	@ApiModelProperty(value = "对照明细影响因素值")
	private List<SubjectContrastDetailInfluenceVO> subjectContrastDetailInfluenceList;
}
