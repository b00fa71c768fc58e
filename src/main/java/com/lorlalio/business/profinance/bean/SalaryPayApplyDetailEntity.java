/*
 * Maps one worker line of ejc_profinance_salary_pay_apply_detail. It holds the applied amounts and
 * the paid amounts, both tax-inclusive, along with tax and payment state, under the parent
 * application named by pid.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 工资支付申请明细（每个工人一行）：idOld 为重发单所重发的原明细，salaryDetailId 为来源工资单明细，
 * pmPayApplyDetailId 为推送财务中间表的明细ID（付款结果按它回写）
 */
@Data
@TableName("ejc_profinance_salary_pay_apply_detail")
public class SalaryPayApplyDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long idOld;

    private Long salaryDetailId;

    /**
     * This is a String, unlike the Long ids beside it, so lookups by it compare text.
     */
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

    private Date workerPayDate;

    /**
     * The actual paid amounts are stored apart from the applied ones, so a partial payment shows
     * up as a difference between them.
     */
    private BigDecimal workerActualPaidTaxMny;

    private BigDecimal workerActualPaidMny;

    private BigDecimal workerActualPaidTax;
}
