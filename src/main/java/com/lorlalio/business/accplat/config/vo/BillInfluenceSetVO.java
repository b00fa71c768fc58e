/*
 * Data-only VO with Lombok-generated accessors that links a bill type, by id and code, to an
 * influence id through a column expression.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 会计平台设置-单据影响因素VO定义
 */
@Data
@ApiModel("会计平台设置-单据影响因素")
public class BillInfluenceSetVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "单据类型id")
	private Long billTypeId;

	@ApiModelProperty(value = "单据类型编码")
	private String billTypeCode;

	@ApiModelProperty(value = "影响因素id")
	private Long influenceId;

	/**
	 * Stored as plain text; nothing in this class parses or checks it.
	 */
	@ApiModelProperty(value = "关联字段表达式")
	private String columnExpression;
}
