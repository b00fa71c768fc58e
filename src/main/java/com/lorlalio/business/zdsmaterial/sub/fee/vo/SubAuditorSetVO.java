/*
 * Carries a subcontract-auditor setting to and from callers: the project, org and parent org as
 * id, code and name, plus its auditor lines, matching SubAuditorSetEntity field for field.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同审核人设置: one a project (org: the project department), a line for each subcontract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubAuditorSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;

    /**
     * The list starts empty, so a setting read with no lines gives an empty list, not null.
     */
    private List<SubAuditorContractDetailVO> contractDetailList = new ArrayList<>();
}
