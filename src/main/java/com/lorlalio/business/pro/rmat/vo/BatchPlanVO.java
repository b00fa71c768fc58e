package com.lorlalio.business.pro.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A batch plan of rent materials, as callers send and read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BatchPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String billCode;

    private String planName;

    private Integer planState;
}
