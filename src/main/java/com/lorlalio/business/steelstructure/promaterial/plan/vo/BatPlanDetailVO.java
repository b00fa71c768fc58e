package com.lorlalio.business.steelstructure.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Row of a batch plan: the fields of its entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BatPlanDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long planId;
}
