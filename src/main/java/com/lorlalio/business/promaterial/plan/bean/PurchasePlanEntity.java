/*
 * Maps one row of table ejc_promaterial_purchase_plan through MyBatis-Plus column annotations,
 * with Lombok generating accessors, and equals and hashCode that also include the BaseEntity
 * fields. Its detail rows are held in a list that is not a column; the SubEntity annotation ties
 * that list to purchasePlanDetailService through purchasePlanId. A derived getter turns the
 * numeric org type into a display name.
 */
package com.lorlalio.business.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.plan.enumvo.PurOrgTypeEnum;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购计划: what is bought for the declare plans, pushed to the collection platform
 * (`push_pur_sys`); its rows occupy the declare plan rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_purchase_plan")
public class PurchasePlanEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("approve_time")
    private Date approveTime;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("plan_money")
    private BigDecimal planMoney;

    /**
     * Stored as a Long, but the enum lookup in getPurOrgTypeName takes an int, so the value is
     * narrowed with intValue there.
     */
    @TableField("pur_org_type")
    private Long purOrgType;

    @TableField("purchase_category")
    private String purchaseCategory;

    @TableField("purchase_code")
    private String purchaseCode;

    /**
     * Marked exist = false, so it is never read from or written to the plan table. It starts as an
     * empty list rather than null. SubEntity names the service and the parent-id field that link
     * these rows to the plan.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "purchasePlanDetailService", pidName = "purchasePlanId")
    private List<PurchasePlanDetailEntity> purchasePlanDetailList = new ArrayList<>();

    @TableField("purchase_type")
    private String purchaseType;

    @TableField("push_pur_sys")
    private String pushPurSys;

    @TableField("suppliernames")
    private String suppliernames;

    @TableField("pur_type")
    private Long purType;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("plan_name")
    private String planName;

    @TableField("purchase_type_name")
    private String purchaseTypeName;

    @TableField("hightest_price")
    private String hightestPrice;

    @TableField("operator_name")
    private String operatorName;

    @TableField("payment_info")
    private String paymentInfo;

    @TableField("declare_plan_project_id")
    private Long declarePlanProjectId;

    @TableField("plan_apply_date")
    private Date planApplyDate;

    @TableField("bill_date")
    private Date billDate;

    /** The name of the buying org type (PurOrgTypeEnum). */
    public String getPurOrgTypeName() {
        // A null org type returns null without a lookup. Otherwise the Long is narrowed to int
        // before PurOrgTypeEnum.getName is called.
        return purOrgType == null ? null : PurOrgTypeEnum.getName(purOrgType.intValue());
    }
}
