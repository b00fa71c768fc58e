/*
 * Carries one cost row of a production detail. tid, tpid, parentId and shadowId place the row, and
 * the cost fields hold the item's own figures. The production fields come in four groups, plain,
 * last, sum and surplus, and each group has a num, a mny and a taxMny.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值清单 line of the cost list, as ProductionDetailCostEntity holds it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProductionDetailCostVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String tid;
    private String tpid;
    private Long parentId;
    private String shadowId;
    private Long detailId;
    private String detailIndex;
    /**
     * A boxed Boolean, so null means neither leaf nor branch, and unboxing it throws
     * NullPointerException.
     */
    private Boolean leafFlag;
    private String costCode;
    private String costName;
    private String costUnit;
    private BigDecimal costNum;
    private BigDecimal costPrice;
    private BigDecimal costTaxPrice;
    private BigDecimal costTaxRate;
    private BigDecimal costMny;
    private BigDecimal costTaxMny;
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
     * The two budget ids sit beside detailId, and nothing here checks that they agree.
     */
    private Long budgetId;
    private Long budgetDetailId;
}
