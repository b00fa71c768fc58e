package com.lorlalio.business.promaterial.plan.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A concrete plan row as the reference lookups by material show it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConcretePlanDetailRefVO extends ConcretePlanDetailVO {
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long projectId;
}
