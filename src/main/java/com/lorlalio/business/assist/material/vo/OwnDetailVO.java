/*
 * Carries one amortization row for a material: its source and flow ids, the material and category
 * identity, quantity, unit prices and original value, net worth, tax rate, residual rate and
 * value, the periods counted and used, and the amounts for the current cycle. Every amount has a
 * taxed twin. The fields match OwnDetailEntity by name and type, so a name-based copy between the
 * two moves every column.
 */
package com.lorlalio.business.assist.material.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import java.util.Date;
import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OwnDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal amortizationMny;

    private BigDecimal amortizationMnyTax;

    private Integer amortizationNum;

    private BigDecimal amortizationRate;

    /**
     * Held as text rather than as a date, so a consumer must parse it before comparing cycles.
     */
    private String lastAmortizationCycle;

    private Long materialId;

    private String materialTypeName;

    private BigDecimal netWorth;

    private BigDecimal netWorthTax;

    private BigDecimal num;

    private BigDecimal originalValue;

    private BigDecimal originalValuePrice;

    private BigDecimal originalValuePriceTax;

    private BigDecimal originalValueTax;

    private BigDecimal residualValue;

    private BigDecimal residualValueRate;

    private BigDecimal residualValueTax;

    private Long sourceId;

    private BigDecimal taxRate;

    private Integer usedAmortizationNum;

    private Long flowSourceDetailId;

    private Long flowSourceId;

    private String materialCode;

    private String materialName;

    private String materialTypeCode;

    private Long materialTypeId;

    private String memo;

    private String sourceCode;

    private String spec;

    private String unit;

    private Long unitId;

    private String usePeriod;

    private Long ownId;
}
