/*
 * Carries a project disclosure to callers with the entity's fields plus a children list, so
 * disclosures can be sent as a tree.
 */
package com.lorlalio.business.projectmanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

/**
 * 项目交底；一级交底的下级交底以 pid 指向它
 */
@Data
public class ProjectConfessVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String createUserName;

    private String updateUserName;

    private Long pid;

    private String serviceType;

    private String parentDepartmentName;

    private String patrolGroupName;

    /**
     * Nested disclosures of this same type. The list has no initializer, so it is null until
     * something fills it.
     */
    private List<ProjectConfessVO> children;
}
