/*
 * Change bill referring to a plan by sourcePlanId, with an Integer changeVersion and
 * curChangingPlanCode as text; the class assigns no version itself.
 */
package com.lorlalio.business.procurement.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 采购策略变更单
 */
@Data
public class PurchaseStrategyChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String businessType;

    private Long orgId;

    private String orgName;

    private Long sourcePlanId;

    private Integer changeVersion;

    private String curChangingPlanCode;
}
