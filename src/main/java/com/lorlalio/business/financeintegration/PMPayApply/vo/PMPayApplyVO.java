/*
 * Carries one payment application's amounts to the finance intermediate database, keyed by
 * project, supplier, contract register and payee, with the business side filling the apply,
 * release and actual pay amounts.
 */
package com.lorlalio.business.financeintegration.PMPayApply.vo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 付款申请，推送财务中间库：项目、供应商、合同登记（无合同为 -1）、收款单位四个维度上的金额
 */
@Data
public class PMPayApplyVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectId;
    private String supplierId;
    /**
     * Per the class comment, holds -1 when there is no contract, which pairs with isContract 0.
     */
    private String contractRegisterId;
    private String payeeId;
    /** 1 有合同 0 无合同 */
    private Integer isContract;
    private BigDecimal curApplyMny;
    private BigDecimal curReleaseMny;
    private BigDecimal payMnyActual;
    /** 弃审或关闭：1 弃审 2 关闭 */
    private Integer type;
    /** 中间库的累计应付、累计已付、占用、可支付金额（getPaymentDetail） */
    private BigDecimal totalPayableMny;
    private BigDecimal totalPaidMny;
    private BigDecimal payingMny;
    private BigDecimal canPayMny;
}
