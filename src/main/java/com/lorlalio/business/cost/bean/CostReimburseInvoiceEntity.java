/*
 * Entity for tcx_cost_reimburse_invoice. It declares only the parent bill id; any other fields
 * come from BaseEntity.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 费用报销发票行，挂在报销单下。
 */
@Data
@TableName("tcx_cost_reimburse_invoice")
public class CostReimburseInvoiceEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Must match the pidName that CostReimburseEntity uses to attach invoice rows to a bill.
	 */
	@TableField("cost_reimburse_id")
	private Long costReimburseId;
}
