/*
 * Carries a contract manager setting for an organization, its parent organization and a project,
 * with the manager rows held in contractDetailList.
 */
package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同管理人员设置
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractManagerSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so a newly built object has no null detail list to guard against.
     */
    private List<ContractManagerVO> contractDetailList = new ArrayList<>();

    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
}
