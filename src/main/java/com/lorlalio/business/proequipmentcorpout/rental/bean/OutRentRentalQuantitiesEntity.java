/*
 * Reuses every field of RentRentalQuantitiesEntity under this table and is the element type of
 * OutRentRentalEntity's rentRentalQuantitiesList; unlike OutRentRentalDayEntity and
 * OutRentRentalMonthEntity it adds no propertyRightCompany column.
 */
package com.lorlalio.business.proequipmentcorpout.rental.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalQuantitiesEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent-out row of ejc_proequipmentcorp_rent_rental_quantities (the table the settlement's query reads).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_rental_quantities")
public class OutRentRentalQuantitiesEntity extends RentRentalQuantitiesEntity {

    private static final long serialVersionUID = 1L;
}
