/*
 * Service for settlement day records, adding nothing to the CRUD operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementDayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentSettlementDayService extends IBaseService<OutRentSettlementDayEntity> {
}
