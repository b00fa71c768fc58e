/*
 * Service contract for equipment detail entities, extending the shared base service with a batch
 * delete that takes a list of ids.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.EquipmentDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 物资采购-设备明细清单
 */
public interface IEquipmentDetailedService extends IBaseService<EquipmentDetailedEntity> {

    void deleteByIds(List<Long> ids);
}
