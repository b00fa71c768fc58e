/*
 * Maps ejc_procurement_purchase_strategy_change through MyBatis-Plus; changeVersion and
 * curChangingPlanCode share their names with fields on PurchaseStrategyEntity.
 */
package com.lorlalio.business.procurement.plan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 采购策略变更单：sourcePlanId 为所变更的采购策略；businessType 1 工程、2 货物、3 服务
 */
@Data
@TableName("ejc_procurement_purchase_strategy_change")
public class PurchaseStrategyChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /**
     * A String, so the codes above compare as text, for example "1", not 1.
     */
    private String businessType;

    private Long orgId;

    private String orgName;

    private Long sourcePlanId;

    private Integer changeVersion;

    private String curChangingPlanCode;
}
