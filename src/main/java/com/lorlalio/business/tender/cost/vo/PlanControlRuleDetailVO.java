package com.lorlalio.business.tender.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A control rule the tender cost service gives a batch plan, over the plan rows planIds names.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PlanControlRuleDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String planIds;
}
