/*
 * Holds one worker's row of a salary payment application: the worker's name, id card and bank
 * account, the pay state and date, and the paid amount.
 */
package com.lorlalio.business.profinance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class SalaryPayApplyDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long idOld;

    private Long salaryDetailId;

    private String workerName;

    private String workerIdCard;

    private String workerAccountNum;

    private String workerBankName;

    private Integer workerPayState;

    private Date workerPayDate;

    private BigDecimal workerActualPaidTaxMny;

    /** 所属申请是否重发单，确认付款结果时随明细带入 */
    private Integer workerIsRepeatBill;
}
