/*
 * Service for EquipmentInviteSupplierEntity that declares nothing itself; all its operations are
 * inherited from BaseServiceImpl, which runs them through EquipmentInviteSupplierMapper.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteSupplierEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentInviteSupplierMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Callers that look this bean up by name must use equipmentInviteSupplierService.
 */
@Service("equipmentInviteSupplierService")
public class EquipmentInviteSupplierServiceImpl extends BaseServiceImpl<EquipmentInviteSupplierMapper, EquipmentInviteSupplierEntity> implements IEquipmentInviteSupplierService {

}
