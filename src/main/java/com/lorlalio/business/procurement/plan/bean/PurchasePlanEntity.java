/*
 * Maps ejc_procurement_purchase_plan through MyBatis-Plus: the plan's project, special matter,
 * plan type, organisation, employee and status fields, with its detail rows in
 * purchasePlanDetailList. The allocateStatus, authStatus, authPermissionType, collectStatus and
 * occupyStatus fields share their names with fields on each PurchasePlanDetailEntity row, so these
 * statuses exist both on the plan and on each row.
 */
package com.lorlalio.business.procurement.plan.bean;

import java.util.Date;

import java.util.ArrayList;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_purchase_plan")
public class PurchasePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;


    private String projectName;

    private Long projectId;

    private Long parentOrgId;

    private String allOrgName;

    private String specialType;

    private String specialCode;

    private Long specialId;

    private Integer specialMatter;

    private String prePurchaseType;

    private String businessType;

    private Date makeDate;

    private Long employeeId;

    private String employeeName;

    private Integer billState;

    private Integer abnormalStatus;

    private Integer permissionType;

    private Integer planType;

    private String name;

    private Long orgId;

    private String orgName;

    private String memo;

    private Integer allocateStatus;

    private Integer authStatus;

    private Integer authPermissionType;

    private Integer collectStatus;

    private Integer occupyStatus;

    private Integer specialStatus;

    private String planObject;





    /**
     * exist = false keeps the list out of the table's columns; the SubEntity pidName is planId, a
     * field that every PurchasePlanDetailEntity row has.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "purchasePlanDetailService", pidName = "planId")
    private List<PurchasePlanDetailEntity> purchasePlanDetailList = new ArrayList<>();
}
