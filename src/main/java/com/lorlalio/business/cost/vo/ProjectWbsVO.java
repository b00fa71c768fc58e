package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * a node of a project's work breakdown (share centre)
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
