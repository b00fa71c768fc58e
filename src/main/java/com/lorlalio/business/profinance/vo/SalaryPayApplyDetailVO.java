package com.lorlalio.business.profinance.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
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

    private String pmPayApplyDetailId;

    private String workerName;

    private String workerIdCard;

    private String workerAccountNum;

    private String workerBankName;

    private String workerBankProvince;

    private String workerInterBankNum;

    private BigDecimal workerApplyTaxMny;

    private BigDecimal workerApplyTax;

    private Integer workerPayState;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date workerPayDate;

    private BigDecimal workerActualPaidTaxMny;

    private BigDecimal workerActualPaidMny;

    private BigDecimal workerActualPaidTax;

    /** 所属申请是否重发单，确认付款结果时随明细带入 */
    private Integer workerIsRepeatBill;
}
