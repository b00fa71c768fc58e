/*
 * Holds one capital plan row for a project, with Lombok-generated accessors and BaseVO-aware
 * equality.
 */
package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A project's capital plan.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectCapitalPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String billCode;
    private Integer billState;
    private Long projectId;
    private String projectName;
    /**
     * planMonth is a String. Nothing here parses or checks its format, so sorting by it is
     * textual.
     */
    private String planMonth;
    private BigDecimal planMny;
}
