package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement on a payment request; sumApplyMny is what the other requests applied for on it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayContractSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal bodyApplyMny;
    private BigDecimal sumPayMny;
    private Long settleId;
    private Long payapplyId;
    private BigDecimal bodyApplyMnyBeforeClose;
    private BigDecimal sumApplyMny;
    private BigDecimal settleMny;
    private String settleCode;
}
