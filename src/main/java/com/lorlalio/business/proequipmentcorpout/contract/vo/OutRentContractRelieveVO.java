package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A termination agreement of a rent-out contract, with the fields its controller maps.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentContractRelieveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Long contractId;

    private Integer draftType;

    private String signatureState;

    private Integer billState;

    private Long orgId;
}
