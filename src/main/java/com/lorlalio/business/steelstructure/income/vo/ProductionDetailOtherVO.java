/*
 * Carries one other-item row of a production detail with the same layout as the cost and measure
 * rows. It holds placement keys, then the item's own figures, then production figures in plain,
 * last, sum and surplus groups of num, mny and taxMny.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值清单 line of the other list, as ProductionDetailOtherEntity holds it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProductionDetailOtherVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String tid;
    private String tpid;
    private Long parentId;
    private String shadowId;
    private Long detailId;
    private String detailIndex;
    /**
     * Boxed, so any code that reads it as a boolean must handle null, which unboxing turns into a
     * NullPointerException.
     */
    private Boolean leafFlag;
    private String otherCode;
    private String otherName;
    private String otherUnit;
    private BigDecimal otherNum;
    private BigDecimal otherPrice;
    private BigDecimal otherTaxPrice;
    private BigDecimal otherTaxRate;
    private BigDecimal otherMny;
    private BigDecimal otherTaxMny;
    private BigDecimal productionNum;
    private BigDecimal productionMny;
    private BigDecimal productionTaxMny;
    private String memo;
    private BigDecimal lastProductionNum;
    private BigDecimal lastProductionMny;
    private BigDecimal lastProductionTaxMny;
    private BigDecimal sumProductionNum;
    private BigDecimal sumProductionMny;
    private BigDecimal sumProductionTaxMny;
    private BigDecimal surplusProductionNum;
    private BigDecimal surplusProductionMny;
    private BigDecimal surplusProductionTaxMny;
    /**
     * These two ids are stored next to detailId with no check that they point at the same row.
     */
    private Long budgetId;
    private Long budgetDetailId;
}
