/*
 * Service for settlement month records, adding nothing to the CRUD operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementMonthEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentSettlementMonthService extends IBaseService<OutRentSettlementMonthEntity> {
}
