/*
 * Service for EquipmentNoticeSupplierDetailEntity that declares nothing itself; all its operations
 * are inherited from BaseServiceImpl, which runs them through EquipmentNoticeSupplierDetailMapper.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeSupplierDetailEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentNoticeSupplierDetailMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentNoticeSupplierDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Callers that look this bean up by name must use equipmentNoticeSupplierDetailService, so
 * renaming it breaks them.
 */
@Service("equipmentNoticeSupplierDetailService")
public class EquipmentNoticeSupplierDetailServiceImpl extends BaseServiceImpl<EquipmentNoticeSupplierDetailMapper, EquipmentNoticeSupplierDetailEntity> implements IEquipmentNoticeSupplierDetailService {

}
