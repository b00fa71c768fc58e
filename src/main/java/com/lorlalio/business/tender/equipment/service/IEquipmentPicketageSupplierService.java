/*
 * Service contract for EquipmentPicketageSupplierEntity on top of IBaseService. Its one added
 * query takes a Long id and returns a list of EquipmentPicketageSupplierVO views.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageSupplierEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageSupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IEquipmentPicketageSupplierService extends IBaseService<EquipmentPicketageSupplierEntity> {
    List<EquipmentPicketageSupplierVO> queryDetail(Long id);

}
