package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a node of a project's WBS (cost objects) of the platform's share centre.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectWbsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String code;
    private String name;
    private Long parentId;
}
