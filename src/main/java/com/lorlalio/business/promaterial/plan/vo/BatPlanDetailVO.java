package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a batch plan (planId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BatPlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long planId;
}
