package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent bill of an equipment contract, as the rent-out settlement lists the unsettled ones.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentRentalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Date rentalDate;

    private Integer billState;

    private Integer settlementState;
}
