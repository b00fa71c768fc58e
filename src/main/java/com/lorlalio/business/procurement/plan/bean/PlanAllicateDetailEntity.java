/*
 * Maps one row of ejc_procurement_plan_allicate_detail: a material with its num and executedNum as
 * BigDecimal, and the pid and planId keys.
 */
package com.lorlalio.business.procurement.plan.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_plan_allicate_detail")
public class PlanAllicateDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal executedNum;

    private BigDecimal num;

    private Long pid;

    private Long planId;

    private String materialName;
}
