/*
 * Transfer object for one cost-application detail line. CostReimburseServiceImpl also builds these
 * from reimbursement details to run the shared budget check.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 费用申请明细VO
 */
@Data
public class CostApplyDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long costApplyId;
	private Long costType;
	private String costTypeName;
	private BigDecimal costAmount;
}
