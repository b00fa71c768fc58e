package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentSettlementFee that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementFeeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long subjectId;

    private BigDecimal feeMny;

    private BigDecimal feeTaxMny;

    private Long wbsId;
}
