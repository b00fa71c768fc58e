/*
 * Carries a project application to and from callers. It holds the entity's columns plus
 * display-only texts such as billStateName, splitTypeDisplay and createTimeStr, and the executive
 * agents as ExecutiveAgentVO objects.
 */
package com.lorlalio.business.projectapply.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A project application as callers see it; the list and the export add display texts.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String billStateName;
    /**
     * getDuplicateList compares this name, or enName when this one is blank.
     */
    private String cnName;
    private String enName;
    private String usedNames;
    private Boolean projectSplit;
    private String splitTypeDisplay;
    private String executiveAgentNames;
    private String projectClassification;
    private String projectType;
    private String projectTypeName;
    private String status;
    private Long orgId;
    private String orgName;
    private String remark;
    private String createUserName;
    private String modifyUserName;
    private String createTimeStr;
    private List<ExecutiveAgentVO> executiveAgentList;
}
