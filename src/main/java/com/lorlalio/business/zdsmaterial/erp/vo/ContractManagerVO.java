/*
 * Holds one row of a contract manager setting: the contract, its project, and the operator and
 * settler, each person given by id, sid, code and name. Lombok generates the accessors, and
 * equality includes BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同管理人员
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractManagerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long setId;
    private String contractType;
    private Long contractId;
    private String contractSid;
    private String contractName;
    private Long projectId;
    private String projectSid;
    private String projectCode;
    private String projectName;
    private Long operatorId;
    private String operatorSid;
    private String operatorCode;
    private String operatorName;
    private Long settlerId;
    private String settlerSid;
    private String settlerCode;
    private String settlerName;
}
