package com.lorlalio.business.steelstructure.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material plan: the fields its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PlanVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
