package com.lorlalio.business.steelstructure.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material row of a steel master plan set beside the same row of the plan it replaces.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MasterPlanContrastV0 extends BaseVO {
    private static final long serialVersionUID = 1L;
}
