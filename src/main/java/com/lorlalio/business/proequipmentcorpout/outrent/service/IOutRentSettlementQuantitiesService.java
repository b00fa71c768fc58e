/*
 * Service for settlement quantities records, adding nothing to the CRUD operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentSettlementQuantitiesService extends IBaseService<OutRentSettlementQuantitiesEntity> {
}
