/*
 * Maps one row of ejc_procurement_execute_plan_detail: a material with num and executeNum as
 * BigDecimal, its abnormalStatus, and the planId, pid and sourceId keys.
 */
package com.lorlalio.business.procurement.plan.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_execute_plan_detail")
public class ExecutePlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long planId;

    private BigDecimal executeNum;

    private Long pid;

    private Long sourceId;

    private Integer abnormalStatus;

    private String materialName;

    private BigDecimal num;










}
