/*
 * One dynamic column value for one labour row: budgetManualId points at the row, fieldKey and
 * fieldName name the column, and fieldValue holds its number; equals skips BaseVO's fields.
 */
package com.lorlalio.business.report.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 预算报表人工行的动态列（预算项与其"occur"发生项）。
 */
@Data
public class BudgetReportManualConfigVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long budgetId;
	private Long budgetManualId;
	private String fieldKey;
	private String fieldName;
	private BigDecimal fieldValue;
	private Integer sequence;
	private Long budgetStageId;
	private Long budgetType;
	private String budgetTypeName;
}
