/*
 * Entity for rows of tcx_cost_reimburse_detail. Each row is tied to its reimbursement bill by
 * costReimburseId.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 费用报销明细：费用项（成本科目类别 tcx_cost_type 的档案id）与其ERP科目编码、票种、含税金额、税率。
 */
@Data
@TableName("tcx_cost_reimburse_detail")
public class CostReimburseDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Parent bill id. CostReimburseEntity names this field as the pidName when it attaches detail
	 * rows.
	 */
	@TableField("cost_reimburse_id")
	private Long costReimburseId;

	@TableField("cost_item")
	private Long costItem;

	@TableField("cost_item_code")
	private String costItemCode;

	@TableField("free_invoice_type_code")
	private String freeInvoiceTypeCode;

	@TableField("cost_amount")
	private BigDecimal costAmount;

	/**
	 * Tax rate stored as a BigDecimal next to the tax-inclusive amount, so it can be read without
	 * parsing.
	 */
	@TableField("tax_rate")
	private BigDecimal taxRate;
}
