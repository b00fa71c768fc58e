/*
 * Reference-list row returned by BudgetDetailServiceImpl.queryBudgetRefData; treeIndex carries the
 * tree_index value that the service sorts by, and materialPlanNum, materialPrice and materialMoney
 * are separate BigDecimal values, with nothing here deriving one from another.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 预算明细（参照）
 */
@Data
public class BudgetDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;
    private Long projectId;
    private String treeIndex;
    private String buildingNo;
    private String buildContent;
    private Long materialId;
    private String materialName;
    private String materialUnit;
    private BigDecimal materialPlanNum;
    private BigDecimal materialPrice;
    private BigDecimal materialMoney;
    private Long parentId;
    private Integer levelNo;
    /** 物料分类，按物料补充 */
    private Long materialCategoryId;
    private String materialCategoryName;
}
