package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A freeze / unfreeze bill of a rent-out contract, with the fields its controller maps.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentContractFreezeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Long contractId;

    private Integer contractPerformanceState;

    private Integer billState;

    private Long orgId;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}
