package com.lorlalio.business.proequipmentcorprent.rent.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of 011's RentalSumVo (the rent-in equipment's copy).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentalSumVo extends com.lorlalio.business.rent.vo.RentalSumVo {

    private static final long serialVersionUID = 1L;
}
