package com.lorlalio.business.projectapply.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An executive agent of a project application as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExecutiveAgentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Long executiveAgentId;
    private String executiveAgentName;
    private String splitType;
    private Boolean projectSplit;
}
