/*
 * Maps a row of ejc_suppliercn15_supplier_monthly_eval_summary_hq: a head-office summary bill of
 * an org for a period, with its detail rows.
 */
package com.lorlalio.business.evaluation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商月度评价总部汇总
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_supplier_monthly_eval_summary_hq")
public class SupplierMonthlyEvalSummaryHqEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierMonthlyEvalSummaryHqDetailService", pidName = "pid")
    private List<SupplierMonthlyEvalSummaryHqDetailEntity> supplierMonthlyEvalSummaryHqDetailList = new ArrayList<>();

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    /**
     * Period as a yyyy-MM string.
     */
    @TableField(value = "hq_period")
    private String hqPeriod;

    @TableField(value = "bill_state")
    private Integer billState;
}
