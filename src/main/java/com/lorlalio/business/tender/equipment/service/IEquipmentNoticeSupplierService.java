/*
 * Service contract for EquipmentNoticeSupplierEntity on top of IBaseService. It adds a state
 * update by supplier id that returns Boolean.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentNoticeSupplierService extends IBaseService<EquipmentNoticeSupplierEntity> {

	public Boolean updateState(Long supplierId);
}
