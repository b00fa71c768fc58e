/*
 * Settlement line of a contract payment application: settlement id, code and version, settlement
 * amount, and applied and paid totals.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PayContractSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String settleCode;

    private Long payapplyId;

    private BigDecimal sumPayMny;

    private BigDecimal bodyApplyMny;

    private Long settleId;

    /**
     * Held apart from bodyApplyMny; nothing here copies one into the other.
     */
    private BigDecimal bodyApplyMnyBeforeClose;

    private Integer settleVersion;

    private BigDecimal sumApplyMny;

    private BigDecimal settleMny;
}
