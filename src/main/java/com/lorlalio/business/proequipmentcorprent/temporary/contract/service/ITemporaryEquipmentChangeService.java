/*
 * Service contract for TemporaryEquipmentChangeEntity declaring no methods of its own beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryEquipmentChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryEquipmentChangeService extends IBaseService<TemporaryEquipmentChangeEntity> {


}
