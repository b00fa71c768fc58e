package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A contract's equipment row, as the contract service lists it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentContractEquipmentAllVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
}
