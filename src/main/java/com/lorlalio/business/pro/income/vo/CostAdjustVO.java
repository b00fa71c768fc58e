/*
 * Carries a cost adjustment of a contract as a Lombok data holder: the applied change amounts and
 * the running change totals, with and without tax, plus its bill state.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 造价调整.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CostAdjustVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long contractId;
    private BigDecimal applyChangeTaxMny;
    private BigDecimal applyChangeMny;
    private BigDecimal costChangeTotalTaxMny;
    private BigDecimal costChangeTotalMny;
    private Integer billState;
}
