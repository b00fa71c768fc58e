/*
 * Carries one budget's production figures inside a production bill: the budget's identity and
 * amounts, the production with its last and sum totals, and five row lists. The lists start as
 * empty ArrayLists, so iterating a new object finds no rows rather than null, though a setter or a
 * deserializer can still put null in them.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值清单: one budget's production figures, with its five lists as the entity holds them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProductionDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long productionId;
    private Long budgetId;
    private String budgetCode;
    private String budgetName;
    private Integer budgetModel;
    private String budgetSource;
    private BigDecimal taxRate;
    private BigDecimal budgetMny;
    private BigDecimal budgetTaxMny;
    private BigDecimal productionMny;
    private BigDecimal productionTaxMny;
    private BigDecimal lastProductionMny;
    private BigDecimal lastProductionTaxMny;
    private BigDecimal sumProductionMny;
    private BigDecimal sumProductionTaxMny;
    private String memo;
    /**
     * Each list is typed to its own row class, so rows of one kind cannot be added to another
     * kind's list.
     */
    private List<ProductionDetailCostVO> costList = new ArrayList<>();
    private List<ProductionDetailSubVO> subList = new ArrayList<>();
    private List<ProductionDetailMeasureVO> measureList = new ArrayList<>();
    private List<ProductionDetailOtherVO> otherList = new ArrayList<>();
    private List<ProductionDetailFeeVO> feeList = new ArrayList<>();
    private Integer budgetVersion;
}
