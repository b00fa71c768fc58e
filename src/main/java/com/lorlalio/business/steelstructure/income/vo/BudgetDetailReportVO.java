package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预算明细报表: one budget detail line of the budget report, with its budget and subject.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetDetailReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
