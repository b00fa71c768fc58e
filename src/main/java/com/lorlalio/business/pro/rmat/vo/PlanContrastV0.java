package com.lorlalio.business.pro.rmat.vo;

import java.io.Serializable;

/**
 * A line of the comparison of two total plans (ITotalPlanService.getContrastInfo, which no job of
 * the program calls).
 */
public class PlanContrastV0 implements Serializable {

    private static final long serialVersionUID = 1L;
}
