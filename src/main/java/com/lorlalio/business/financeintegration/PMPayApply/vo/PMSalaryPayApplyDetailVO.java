/*
 * Plain serializable holder for one worker's line in a salary payment application, with the bank
 * details needed to pay that worker and the taxed amount applied for.
 */
package com.lorlalio.business.financeintegration.PMPayApply.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 工资支付申请中一名工人的支付明细
 */
@Data
public class PMSalaryPayApplyDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * Carries the same key as the owning PMSalaryPayApplyVO's salaryPayApplyId.
     */
    private String salaryPayApplyId;

    private String payState;

    private String workerName;

    private String workerIdCard;

    private String workerAccountNum;

    private String workerBankName;

    private String workerBankProvince;

    private String interBankNum;

    private BigDecimal workerApplyTaxMny;
}
