/*
 * Service for settlement fragmentary records, adding nothing to the generic CRUD operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFragmentaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentSettlementFragmentaryService extends IBaseService<OutRentSettlementFragmentaryEntity> {
}
