/*
 * Carries the material, subject and price values of one check detail as plain Lombok fields with
 * no logic, and PromaterialSettlementVO holds a list of these as checkDetailList.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialCheckDetail: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialCheckDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long materialId;

    private Long materialTypeId;

    private Long subjectId;

    private String subjectName;
    /**
     * The prices, taxRate and contractNumsSum are BigDecimal and start null, so callers must set
     * them or check for null before any arithmetic.
     */
    private BigDecimal checkTaxPrice;

    private BigDecimal checkPrice;

    private BigDecimal taxRate;

    private BigDecimal contractNumsSum;
}
