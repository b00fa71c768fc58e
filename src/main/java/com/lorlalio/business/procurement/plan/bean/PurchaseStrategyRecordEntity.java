/*
 * Maps one row of ejc_procurement_purchase_strategy_record; sourcePlanId is the only field this
 * class declares besides serialVersionUID.
 */
package com.lorlalio.business.procurement.plan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 采购策略的变更记录：sourcePlanId 为采购策略
 */
@Data
@TableName("ejc_procurement_purchase_strategy_record")
public class PurchaseStrategyRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long sourcePlanId;
}
