/*
 * Data-only VO with Lombok-generated accessors that holds a subject's code and name in addition to
 * the BaseVO fields.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 会计科目VO定义
 */
@Data
@ApiModel("会计科目")
public class SubjectVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "科目编码")
	private String subjectCode;

	@ApiModelProperty(value = "科目名称")
	private String subjectName;
}
