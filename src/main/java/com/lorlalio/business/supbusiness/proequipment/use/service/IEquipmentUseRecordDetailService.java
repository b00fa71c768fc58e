/*
 * Service contract for equipment use record detail entities, limited to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.supbusiness.proequipment.use.service;

import com.lorlalio.business.supbusiness.proequipment.use.bean.EquipmentUseRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentUseRecordDetailService extends IBaseService<EquipmentUseRecordDetailEntity> {

}
