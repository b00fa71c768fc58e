/*
 * Maps one row of ejc_procurement_purchase_plan_detail: a material and its BigDecimal num under
 * planId, with status flags and an authPermissionType.
 */
package com.lorlalio.business.procurement.plan.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 采购计划明细：collectStatus 汇总状态（1 已汇总、2 未汇总），occupyStatus 占用状态（1 已占用、2 未占用）
 */
@Data
@TableName("ejc_procurement_purchase_plan_detail")
public class PurchasePlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long planId;

    private Integer collectStatus;

    private Integer occupyStatus;

    /**
     * authStatus, allocateStatus and authPermissionType also exist on PurchasePlanEntity, one
     * level up.
     */
    private Integer authStatus;

    private Integer allocateStatus;

    private String materialName;

    private BigDecimal num;

    private Integer authPermissionType;




}
