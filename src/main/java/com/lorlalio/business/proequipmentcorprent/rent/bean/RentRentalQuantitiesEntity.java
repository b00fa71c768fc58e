package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_rental_quantities: the columns of 011's rental quantities record.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_rental_quantities")
public class RentRentalQuantitiesEntity extends com.lorlalio.business.rent.bean.RentRentalQuantitiesEntity {

    private static final long serialVersionUID = 1L;
}
