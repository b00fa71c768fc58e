/*
 * Data-only VO whose accessors, equals and hashCode come from Lombok's @Data; it carries an
 * auxiliary item's id, code and name, a refer code, and a column expression.
 */
package com.lorlalio.business.accplat.config.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 会计平台设置-单据辅助核算项VO定义
 */
@Data
@ApiModel("会计平台设置-单据辅助核算项")
public class BillAuxiliarySetVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "辅助核算项ID")
	private Long auxiliaryId;

	@ApiModelProperty(value = "辅助核算项编码")
	private String auxiliaryCode;

	@ApiModelProperty(value = "辅助核算项名称")
	private String auxiliaryName;

	@ApiModelProperty(value = "档案参照编码")
	private String referCode;

	/**
	 * Kept as plain text; nothing in this class parses or checks the expression.
	 */
	@ApiModelProperty(value = "关联字段表达式")
	private String columnExpression;
}
