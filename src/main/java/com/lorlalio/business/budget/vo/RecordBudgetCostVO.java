package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 备案预算费用项. tid and tpid are the text forms of id and pid that a page uses to build and send the
 * tree; children holds the rows whose pid is this row.
 */
@Data
public class RecordBudgetCostVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long recordBudgetId;
	private Long pid;
	private String tid;
	private String tpid;
	private String code;
	private String costId;
	private String costName;
	private BigDecimal costAmount;
	private BigDecimal initialAmount;
	private BigDecimal changeAmount;
	private List<RecordBudgetCostVO> children;
}
