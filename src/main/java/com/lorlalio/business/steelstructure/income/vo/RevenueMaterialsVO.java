/*
 * Carries one material's summed amounts and their ratios. Each of the four amounts has a matching
 * ratio field, and nothing here computes the ratios from the amounts.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收入材料: the material lines of the budgets, summed by material.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RevenueMaterialsVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private BigDecimal itemMny;
    private BigDecimal itemTaxMny;
    private BigDecimal totalPMny;
    private BigDecimal totalPTaxMny;
    private BigDecimal itemMnyRatio;
    private BigDecimal itemTaxMnyRatio;
    private BigDecimal totalPMnyRatio;
    private BigDecimal totalPTaxMnyRatio;
}
