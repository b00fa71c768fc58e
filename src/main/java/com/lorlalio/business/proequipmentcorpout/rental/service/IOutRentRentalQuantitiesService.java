/*
 * Types the generic IBaseService operations to OutRentRentalQuantitiesEntity and declares nothing
 * further of its own.
 */
package com.lorlalio.business.proequipmentcorpout.rental.service;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentRentalQuantitiesService extends IBaseService<OutRentRentalQuantitiesEntity> {

}
