/*
 * Types the generic IBaseService operations to OutRentRentalDayEntity without adding any methods,
 * so callers get only the inherited set.
 */
package com.lorlalio.business.proequipmentcorpout.rental.service;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalDayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentRentalDayService extends IBaseService<OutRentRentalDayEntity> {

}
