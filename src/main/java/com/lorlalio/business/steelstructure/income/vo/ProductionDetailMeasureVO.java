/*
 * Carries one measure row of a production detail, laid out like the cost row. Placement keys come
 * first, then the measure item's own figures, then production figures in four groups, plain, last,
 * sum and surplus, each with a num, a mny and a taxMny.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值清单 line of the measure list, as ProductionDetailMeasureEntity holds it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProductionDetailMeasureVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String tid;
    private String tpid;
    private Long parentId;
    private String shadowId;
    private Long detailId;
    private String detailIndex;
    /**
     * Null here means neither leaf nor branch, and a plain boolean test on it throws
     * NullPointerException.
     */
    private Boolean leafFlag;
    private String measureCode;
    private String measureName;
    private String measureUnit;
    private BigDecimal measureNum;
    private BigDecimal measurePrice;
    private BigDecimal measureTaxPrice;
    private BigDecimal measureTaxRate;
    private BigDecimal measureMny;
    private BigDecimal measureTaxMny;
    /**
     * Every amount is a BigDecimal, so equals treats 2.0 and 2.00 as different, and two rows that
     * are otherwise equal can compare unequal.
     */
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
    private Long budgetId;
    private Long budgetDetailId;
}
