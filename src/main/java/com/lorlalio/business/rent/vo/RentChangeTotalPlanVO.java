package com.lorlalio.business.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentChangeTotalPlan that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentChangeTotalPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
