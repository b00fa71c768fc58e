package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预算明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;

    private Long parentId;

    private String detailIndex;

    private Long detailSubjectId;

    private String detailSubjectName;
}
