/*
 * For one quoteId and contractId, holds lastReceiveTaxMny and totalReceiveTaxMny together with
 * their contract-level twins; ReceiveVO keeps a list of these in receiveQuteDetailList.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ReceiveQuteDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal totalContractReceiveTaxMny;

    private Long quoteId;

    private Long contractId;

    private BigDecimal lastReceiveTaxMny;

    private BigDecimal totalReceiveTaxMny;

    private BigDecimal lastContractReceiveTaxMny;
}
