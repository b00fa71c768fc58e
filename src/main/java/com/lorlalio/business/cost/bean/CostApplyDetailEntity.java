/*
 * MyBatis-Plus entity for one row of tcx_cost_apply_detail. Each row belongs to a cost application
 * through costApplyId.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 费用申请明细：一种费用类型（成本科目类别 tcx_cost_type 的档案id）的申请金额。
 */
@Data
@TableName("tcx_cost_apply_detail")
public class CostApplyDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Parent application id that joins each detail row to its application.
	 */
	@TableField("cost_apply_id")
	private Long costApplyId;

	@TableField("cost_type")
	private Long costType;

	@TableField("cost_type_name")
	private String costTypeName;

	/**
	 * Amount applied for under this cost type, kept as BigDecimal so sums stay exact.
	 */
	@TableField("cost_amount")
	private BigDecimal costAmount;
}
