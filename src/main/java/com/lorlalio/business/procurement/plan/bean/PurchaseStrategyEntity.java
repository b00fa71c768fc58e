/*
 * Maps ejc_procurement_purchase_strategy; PurchaseStrategyChangeEntity and
 * PurchaseStrategyRecordEntity both point back to it through their sourcePlanId.
 */
package com.lorlalio.business.procurement.plan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 采购策略（主计划）：changeVersion 已生效的变更次数；curChangingPlanId/Code 当前变更单；
 * changeState 0 未变更、1 变更中、2 已变更
 */
@Data
@TableName("ejc_procurement_purchase_strategy")
public class PurchaseStrategyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer changeVersion;

    private Long curChangingPlanId;

    private String curChangingPlanCode;

    /**
     * An Integer, so it can be null, which is not the same as 0.
     */
    private Integer changeState;
}
