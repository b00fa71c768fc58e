/*
 * One row of a reimbursement's detail list, as held in CostReimburseVO: a cost item's id and name
 * with its amount.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 费用报销明细VO
 */
@Data
public class CostReimburseDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long costItem;
	private String costItemName;
	private BigDecimal costAmount;
}
