/*
 * Holds a subject id and two BigDecimal amounts, fragmentaryMny and fragmentaryTaxMny;
 * RentSettlementVO and SupRentSettlementVO both carry lists of it.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentSettlementFragmentary that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementFragmentaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long subjectIdFragmentary;

    private BigDecimal fragmentaryMny;

    private BigDecimal fragmentaryTaxMny;
}
