/*
 * Maps a row of ejc_suppliercn15_supplier_monthly_eval: a monthly evaluation bill for one project,
 * business type, service category, month and employee, with contract counts and detail rows.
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
 * 供应商月度评价
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_supplier_monthly_eval")
public class SupplierMonthlyEvalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierMonthlyEvalDetailService", pidName = "pid")
    private List<SupplierMonthlyEvalDetailEntity> supplierMonthlyEvalDetailEntities = new ArrayList<>();

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_code")
    private String orgCode;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_code")
    private String projectCode;

    @TableField(value = "project_name")
    private String projectName;

    /**
     * Uses the codes of the contract queries, 1 engineering, 2 goods, 3 service; the head-office
     * summary keys suppliers on this together with serviceCategory.
     */
    @TableField(value = "business_type")
    private Integer businessType;

    @TableField(value = "service_category")
    private Integer serviceCategory;

    @TableField(value = "eval_month")
    private String evalMonth;

    @TableField(value = "employee_id")
    private Long employeeId;

    @TableField(value = "employee_name")
    private String employeeName;

    /**
     * contractCount and evaluatedCount are two separate counters, and nothing in the entity keeps
     * evaluatedCount at or below contractCount.
     */
    @TableField(value = "contract_count")
    private Integer contractCount;

    @TableField(value = "evaluated_count")
    private Integer evaluatedCount;

    @TableField(value = "bill_state")
    private Integer billState;
}
