/*
 * One relieve bill of a contract: the freeze bill's fields plus draftType and signatureStatus.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Contract relieve bill: the fields of its entity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialContractRelieveVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String billCode;

    /**
     * As with freeze bills, checkContract counts a relieve entity in state 0, 2, 4 or 5 as pending
     * and refuses the operation.
     */
    private Integer billState;

    private Integer draftType;

    private String signatureStatus;

    private String performanceStatus;

    private Long orgId;

    private Long projectId;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}
