package com.lorlalio.business.steelstructure.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A suspend or resume bill of an other income contract: suspendType "0" pauses the contract, any
 * other value resumes it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OtherContractSuspendVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private String suspendType;

    private Long orgId;

    private Long parentOrgId;
}
