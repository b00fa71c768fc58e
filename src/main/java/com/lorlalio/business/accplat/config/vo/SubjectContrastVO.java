/*
 * Data-only VO for a subject contrast header, holding the category, the influence ids, a default
 * subject and the list of details that SubjectContrastServiceImpl attaches after loading them.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

/**
 * 科目对照VO定义
 */
@Data
@ApiModel("科目对照")
public class SubjectContrastVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "科目分类编码")
	private String subjectCategoryCode;

	@ApiModelProperty(value = "科目分类名称")
	private String subjectCategoryName;

	/**
	 * All the ids are joined by commas into one string; nothing in this class splits or checks
	 * them.
	 */
	@ApiModelProperty(value = "影响因素ids，逗号分隔")
	private String influenceIds;

	@ApiModelProperty(value = "默认科目id")
	private Long defaultSubjectId;

	@ApiModelProperty(value = "默认科目编码")
	private String defaultSubjectCode;

	@ApiModelProperty(value = "默认科目名称")
	private String defaultSubjectName;

	/**
	 * Filled by SubjectContrastServiceImpl with detail VOs whose influence lists are already set.
	 */
	@ApiModelProperty(value = "对照明细")
	private List<SubjectContrastDetailVO> subjectContrastDetailList;
}
