/*
 * Carries a freeze bill of a temporary contract between its callers and the service: who committed
 * it and when, when it takes effect, the contract it targets, that contract's performance state,
 * and the bill's code and state.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.vo;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporaryContractFreezeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private Long contractId;

    private Integer contractPerformanceState;

    private String code;

    private Integer billState;
}
