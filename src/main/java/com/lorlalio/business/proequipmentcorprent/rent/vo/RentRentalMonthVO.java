package com.lorlalio.business.proequipmentcorprent.rent.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentRentalMonth that its callers send and read: those of 011's.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalMonthVO extends com.lorlalio.business.rent.vo.RentRentalMonthVO {

    private static final long serialVersionUID = 1L;
}
