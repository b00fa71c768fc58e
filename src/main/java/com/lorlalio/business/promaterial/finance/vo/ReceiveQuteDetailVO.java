/*
 * Carries one quote row of a receipt: the amount received on this receipt and the earlier and
 * total amounts for the quote and for its contract. Lombok generates the accessors and equality.
 */
package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A quote row of a receipt with the amounts received so far.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReceiveQuteDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long quoteId;
    private Long contractId;
    private BigDecimal lastReceiveTaxMny;
    /**
     * Each figure is a separate BigDecimal with no computed relation in this class. A caller that
     * changes receiveTaxMny must update the totals itself.
     */
    private BigDecimal totalReceiveTaxMny;
    private BigDecimal lastContractReceiveTaxMny;
    private BigDecimal totalContractReceiveTaxMny;
    private Long receiveId;
    private BigDecimal receiveTaxMny;
}
