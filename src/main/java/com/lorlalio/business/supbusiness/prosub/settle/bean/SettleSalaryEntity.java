/*
 * Maps one salary row of a subcontract settlement to the ejc_prosub_settle_salary table. The row
 * is linked to its settlement through settle_id and also carries its own contractId, plus a source
 * id and bill code naming where it came from.
 */
package com.lorlalio.business.supbusiness.prosub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A salary row of a subcontract settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_settle_salary")
public class SettleSalaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    /**
     * Stored as a String, not a Date, so its format is whatever the writer supplies.
     */
    @TableField("belong_month")
    private String belongMonth;

    @TableField("sum_salary_mny")
    private BigDecimal sumSalaryMny;

    @TableField("salary_mny")
    private BigDecimal salaryMny;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_bill_code")
    private String sourceBillCode;

    @TableField("settle_id")
    private Long settleId;

    @TableField("settle_date")
    private Date settleDate;
}
