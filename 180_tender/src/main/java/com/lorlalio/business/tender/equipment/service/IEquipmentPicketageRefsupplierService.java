/*
 * Service contract for EquipmentPicketageRefsupplierEntity. It adds two state updates, one by
 * record id and one driven by a shared TenderPicketageVO, each returning a String.
 */
package com.lorlalio.business.tender.equipment.service;

import com.lorlalio.business.tender.common.vo.TenderPicketageVO;
import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentPicketageRefsupplierService extends IBaseService<EquipmentPicketageRefsupplierEntity> {

    String updateById(Long id, Integer supplierState);

    String updateStatus(TenderPicketageVO vo, Integer status);

}
