package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of SupRentSettlementFee that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentSettlementFeeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long subjectId;

    private Long wbsId;

    private BigDecimal feeTaxMny;

    private BigDecimal feeMny;
}
