package com.lorlalio.business.proequipmentcorprent.rent.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentRentalDay that its callers send and read: those of 011's.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalDayVO extends com.lorlalio.business.rent.vo.RentRentalDayVO {

    private static final long serialVersionUID = 1L;
}
