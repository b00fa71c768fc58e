/*
 * Service for EquipmentNoticeSupplierEntity with the operations inherited from BaseServiceImpl
 * over EquipmentNoticeSupplierMapper, plus updateState, which hands a supplier id to the mapper.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeSupplierEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentNoticeSupplierMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentNoticeSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentNoticeSupplierService")
public class EquipmentNoticeSupplierServiceImpl extends BaseServiceImpl<EquipmentNoticeSupplierMapper, EquipmentNoticeSupplierEntity> implements IEquipmentNoticeSupplierService {

    /**
     * No logic of its own: the Boolean returns unchanged from the mapper's updateState.
     */
    @Override
    public Boolean updateState(Long supplierId) {
        // baseMapper is not declared here; it is the EquipmentNoticeSupplierMapper that
        // BaseServiceImpl holds.
        return baseMapper.updateState(supplierId);
    }
}
