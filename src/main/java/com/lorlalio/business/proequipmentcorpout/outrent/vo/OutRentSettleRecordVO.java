/*
 * Bundles a contract's amount, settled amount, settleRate and performanceStatus with its
 * settlements; nothing here computes settleRate, so it need not agree with contractSettleMny over
 * contractTaxMny.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A contract's settlements with the contract's amount and the settled share (queryDetailRecord).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentSettleRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private BigDecimal contractTaxMny;

    private BigDecimal contractSettleMny;

    private BigDecimal settleRate;

    private String performanceStatus;

    /**
     * settleList starts null, not empty.
     */
    private List<OutRentSettlementVO> settleList;
}
