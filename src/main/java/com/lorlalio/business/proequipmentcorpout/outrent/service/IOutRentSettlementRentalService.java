/*
 * Service for settlement rental records, adding nothing to the CRUD operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementRentalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentSettlementRentalService extends IBaseService<OutRentSettlementRentalEntity> {
}
