package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A contract change bill, as the change service's callers hand it over.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentContractChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Long contractId;

    private Long contractFileId;

    private String signatureState;
}
