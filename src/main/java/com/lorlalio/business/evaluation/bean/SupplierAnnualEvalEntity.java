/*
 * Maps a row of ejc_suppliercn15_supplier_annual_eval: an annual evaluation bill of an org for a
 * year, with its detail rows.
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
 * 供应商年度评价
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_supplier_annual_eval")
public class SupplierAnnualEvalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierAnnualEvalDetailService", pidName = "pid")
    private List<SupplierAnnualEvalDetailEntity> supplierAnnualEvalDetailList = new ArrayList<>();

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    /**
     * Kept as a string, matching the String year the annual service takes.
     */
    @TableField(value = "year_period")
    private String yearPeriod;

    @TableField(value = "bill_state")
    private Integer billState;
}
