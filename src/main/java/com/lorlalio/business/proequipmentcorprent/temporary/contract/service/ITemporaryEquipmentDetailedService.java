/*
 * Service contract for TemporaryEquipmentDetailedEntity declaring no methods of its own beyond
 * those inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryEquipmentDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryEquipmentDetailedService extends IBaseService<TemporaryEquipmentDetailedEntity> {


}
