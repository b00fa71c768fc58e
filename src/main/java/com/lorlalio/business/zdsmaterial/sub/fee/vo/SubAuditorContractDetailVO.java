/*
 * Carries one subcontract-auditor line to and from callers, with the same fields as
 * SubAuditorContractDetailEntity: contract, project, supplier, and auditor by id, code and name.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同审核人: the auditor of one subcontract of the setting's project.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubAuditorContractDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the SubAuditorSetVO this line belongs to.
     */
    private Long auditorSetId;
    private Long contractId;
    private String contractCode;
    private String contractName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String supplierName;
    private Long auditorId;
    private String auditorCode;
    private String auditorName;
}
