package com.lorlalio.foundation.share.vo.dto;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a project of the platform's project pool, with its area.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectPoolDTO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String area;
    private String areaName;
}
