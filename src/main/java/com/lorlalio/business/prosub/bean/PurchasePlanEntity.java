/*
 * Maps one row of ejc_prosub_purchase_plan through MyBatis-Plus, with each field bound to the
 * column named in its annotation. Lombok generates accessors, toString and an equality that
 * includes BaseEntity's fields. The entity only holds data and checks or derives no field. The ids
 * stored beside names and codes for dept, org, parent org and project stay in step only if the
 * code that sets them keeps them so.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月度采购计划: one purchase of a project (its plan detail planDetailId, category, mode and
 * valuation mode as defdoc ids, budget and maximum price), its status (StatusEnum: 待立项 until
 * a project is set up, 已逾期 after the month's end) and the reason given when it is overdue.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_purchase_plan")
public class PurchasePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Budget and maximum price are independent columns, and nothing here checks one against the
     * other.
     */
    @TableField("budget_amount")
    private BigDecimal budgetAmount;

    @TableField("max_price")
    private BigDecimal maxPrice;

    @TableField("overdue_reason")
    private String overdueReason;

    @TableField("plan_detail_id")
    private Long planDetailId;

    @TableField("purchase_category")
    private Long purchaseCategory;

    @TableField("purchase_mode")
    private Long purchaseMode;

    @TableField("application_date")
    private Date applicationDate;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_name")
    private String billName;

    @TableField("dept_code")
    private String deptCode;

    @TableField("dept_id")
    private Long deptId;

    @TableField("dept_name")
    private String deptName;

    /**
     * Both flags are Strings rather than Booleans, so callers must compare them against the
     * column's stored text.
     */
    @TableField("is_emergency")
    private String isEmergency;

    @TableField("is_purchase")
    private String isPurchase;

    @TableField("operator_id")
    private Long operatorId;

    @TableField("operator_name")
    private String operatorName;

    @TableField("org_code")
    private String orgCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_code")
    private String parentOrgCode;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("remark")
    private String remark;

    @TableField("valuation_mode")
    private Long valuationMode;

    /**
     * This is an Integer, so an unset status reads as null, and unboxing it to int without a check
     * throws NullPointerException.
     */
    @TableField("status")
    private Integer status;

    /**
     * java.util.Date is mutable and the Lombok getter returns the stored instance, so changing a
     * returned date changes the entity.
     */
    @TableField("predict_end_date")
    private Date predictEndDate;

    @TableField("start_time")
    private Date startTime;
}
