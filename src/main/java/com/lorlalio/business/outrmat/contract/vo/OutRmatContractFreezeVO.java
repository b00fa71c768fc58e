/*
 * Holds one freeze bill of a contract: its code, state, freeze type and memo.
 * OutRmatContractFreezeRecordVO lists these objects as its details.
 */
package com.lorlalio.business.outrmat.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatContractFreezeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String billCode;

    private Integer billState;

    private Integer freezeType;

    private String memo;
}
