/*
 * Maps one worker's line of ejc_profinance_payroll_register_detail with Lombok accessors. pid is
 * the key that PayrollRegisterEntity names for its detail list, and salaryPayApplyDetailId records
 * the related salary pay application detail line.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_profinance_payroll_register_detail")
public class PayrollRegisterDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long salaryPayApplyDetailId;

    private String workerName;

    private String workerIdCard;

    private String workerAccountNum;

    private String workerBankName;

    /**
     * The tax-inclusive amount actually paid to this worker is kept as a BigDecimal.
     */
    private BigDecimal workerActualPaidTaxMny;

    private Date workerPayDate;
}
