/*
 * Carries one fee row of a production detail. Like the sub row, it keeps only placement keys,
 * detailId, budgetDetailId and one group of production num, mny and taxMny.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值清单 line of the fee list, as ProductionDetailFeeEntity holds it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProductionDetailFeeVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String tid;
    private String tpid;
    private Long parentId;
    private String shadowId;
    private Long detailId;
    private Long budgetDetailId;
    private BigDecimal productionNum;
    private BigDecimal productionMny;
    private BigDecimal productionTaxMny;
}
