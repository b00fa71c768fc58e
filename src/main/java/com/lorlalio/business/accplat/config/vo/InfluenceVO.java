/*
 * Data-only VO with Lombok-generated accessors that holds an influence's name and memo on top of
 * the BaseVO fields.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 影响因素VO定义
 */
@Data
@ApiModel("影响因素")
public class InfluenceVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "名称")
	private String name;

	@ApiModelProperty(value = "备注")
	private String memo;
}
