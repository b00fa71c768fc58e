/*
 * Service contract for TemporaryEquipmentRecordEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryEquipmentRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryEquipmentRecordService extends IBaseService<TemporaryEquipmentRecordEntity> {


}
