/*
 * Maps ejc_procurement_execute_plan: the bill code and state; the abnormalStatus, doPurchase,
 * resultFlag and quoteFlag flags; the business, purchase type, stage and shape; the owning
 * organisation and employee; the planId and planCode it refers to; and its detail rows in
 * executePlanDetailList.
 */
package com.lorlalio.business.procurement.plan.bean;

import java.util.ArrayList;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_execute_plan")
public class ExecutePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer abnormalStatus;


    private String billCode;

    private Integer doPurchase;

    private Integer resultFlag;

    private String businessType;

    private Integer permissionType;

    private String purchaseType;

    private String purchaseStage;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String name;

    private String allOrgName;

    private Long planId;

    private String planCode;

    private Integer purchaseShape;

    private Integer quoteFlag;





    /**
     * exist = false keeps the list out of the table's columns; the SubEntity annotation names
     * executePlanDetailService and, unlike the one on PurchasePlanEntity, no pidName.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "executePlanDetailService")
    private List<ExecutePlanDetailEntity> executePlanDetailList = new ArrayList<>();
}
