package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A contract's change record, as its controller hands it back.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentContractRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long changeId;
}
