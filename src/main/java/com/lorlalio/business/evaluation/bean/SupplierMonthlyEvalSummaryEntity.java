/*
 * Maps a row of ejc_suppliercn15_supplier_monthly_eval_summary: an org's monthly summary bill for
 * a period, with contract counts and no detail list.
 */
package com.lorlalio.business.evaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商月度评价汇总
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_supplier_monthly_eval_summary")
public class SupplierMonthlyEvalSummaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    /**
     * loadHqSummaryData matches this by equality with hqPeriod and only checks that a row exists;
     * it does not read the row's other columns.
     */
    @TableField(value = "summary_period")
    private String summaryPeriod;

    @TableField(value = "contract_count")
    private Integer contractCount;

    @TableField(value = "evaluated_count")
    private Integer evaluatedCount;

    @TableField(value = "bill_state")
    private Integer billState;
}
