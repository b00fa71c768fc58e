package com.lorlalio.business.proequipmentcorprent.rent.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of 011's SupRentSettlementRentalVO (the rent-in equipment's copy).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentSettlementRentalVO extends com.lorlalio.business.rent.vo.SupRentSettlementRentalVO {

    private static final long serialVersionUID = 1L;
}
