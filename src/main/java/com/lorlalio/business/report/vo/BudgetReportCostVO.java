package com.lorlalio.business.report.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 预算报表成本项VO; tid/tpid are the text forms of id/pid, children the rows under this one.
 */
@Data
public class BudgetReportCostVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long budgetId;
	private Long pid;
	private String tid;
	private String tpid;
	private String code;
	private String costId;
	private String costName;
	private BigDecimal costAmount;
	private BigDecimal occurAmount;
	private BigDecimal occurRate;
	private List<BudgetReportCostVO> children;
}
