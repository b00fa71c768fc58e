package com.lorlalio.business.proequipmentcorprent.rent.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of 011's RentRentalQuantitiesVO (the rent-in equipment's copy).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalQuantitiesVO extends com.lorlalio.business.rent.vo.RentRentalQuantitiesVO {

    private static final long serialVersionUID = 1L;
}
