/*
 * Per-project management fee figures: received, contracted receipt and paid totals, surplus
 * payable, fee rate and fee.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ManageDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal surplusPayMny;

    private Long projectId;

    private BigDecimal sumReceiveMny;

    private BigDecimal sumContractReceiveMny;

    private BigDecimal sumPayMny;

    private BigDecimal manageFeeRate;

    /**
     * Stored apart from manageFeeRate; no code here computes one from the other.
     */
    private BigDecimal manageFee;
}
