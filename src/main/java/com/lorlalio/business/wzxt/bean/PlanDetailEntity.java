/*
 * MyBatis-Plus entity for ejc_wzxt_plan_detail, with Lombok accessors: one material line of a
 * plan. It holds source and construction ids, the total, occupied, surplus and plan quantities,
 * and a memo.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_wzxt_plan_detail")
public class PlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long planId;
    private Long materialId;
    private String materialSourceId;
    private String materialName;
    private String materialSpec;
    private String unit;
    private String constructionId;
    private BigDecimal nums;
    private BigDecimal occupyNums;
    private BigDecimal surplusNums;
    private BigDecimal planNum;
    private String memo;
}
