package com.lorlalio.business.pro.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The total plan of rent materials of a project, as callers send and read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TotalPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String billCode;

    private Integer billState;

    private Integer changeStatus;
}
