package com.lorlalio.business.promaterial.plan.vo;

import java.io.Serializable;

/**
 * A row of a master plan's contrast with what its project has used; no caller reads its fields.
 */
public class MasterPlanContrastV0 implements Serializable {
    private static final long serialVersionUID = 1L;
}
