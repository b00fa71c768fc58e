/*
 * Service for settlement fee records, adding nothing to the CRUD operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentSettlementFeeService extends IBaseService<OutRentSettlementFeeEntity> {
}
