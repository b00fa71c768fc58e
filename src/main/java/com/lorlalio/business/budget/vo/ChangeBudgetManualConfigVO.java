/*
 * Describes one dynamic column of a change budget's labour detail. It can also carry that column's
 * numeric value for one row, together with the budget stage and budget type the column falls
 * under.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 变更预算人工明细的动态列：fieldKey 是人工明细行上的键，fieldName 是列名，按 sequence 排列。
 */
@Data
public class ChangeBudgetManualConfigVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long changeBudgetId;
	private Long changeBudgetManualId;
	private String fieldKey;
	private String fieldName;
	private BigDecimal fieldValue;
	private Integer sequence;
	private Long budgetStageId;
	private Long budgetType;
	private String budgetTypeName;
}
