package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material plan row as a reference picks it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PlanDetailRefVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
