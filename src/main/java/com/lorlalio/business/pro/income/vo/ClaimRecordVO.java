package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The claim records of a contract (IClaimService.queryRecordByContractId; no caller in this program).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ClaimRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
