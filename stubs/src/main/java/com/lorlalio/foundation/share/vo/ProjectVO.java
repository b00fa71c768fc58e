package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a project of the platform's project pool, as its org queries answer it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private Long orgId;
    private Long projectDepartmentId;

    /** The project's name and code under the names of its detail answer. */
    private String projectName;
    private String billCode;
}
