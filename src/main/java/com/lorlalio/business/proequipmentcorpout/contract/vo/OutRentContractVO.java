package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An equipment rent-out contract as the contract service's callers hand it over.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Integer contractState;

    private String contractPerformanceState;
}
