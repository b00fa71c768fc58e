package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of SupRentSettlementRental that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentSettlementRentalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private BigDecimal rentalTaxMny;

    private Long settlementId;
}
