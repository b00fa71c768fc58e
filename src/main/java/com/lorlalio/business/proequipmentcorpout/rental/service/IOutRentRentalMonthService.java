/*
 * Types the generic IBaseService operations to OutRentRentalMonthEntity; callers get nothing
 * beyond the inherited methods.
 */
package com.lorlalio.business.proequipmentcorpout.rental.service;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentRentalMonthService extends IBaseService<OutRentRentalMonthEntity> {

}
