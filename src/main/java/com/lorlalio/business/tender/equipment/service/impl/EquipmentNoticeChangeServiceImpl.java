/*
 * Service for EquipmentNoticeChangeEntity that declares nothing itself; all its operations are
 * inherited from BaseServiceImpl, which runs them through EquipmentNoticeChangeMapper.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeChangeEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentNoticeChangeMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentNoticeChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Callers that look this bean up by name must use equipmentNoticeChangeService.
 */
@Service("equipmentNoticeChangeService")
public class EquipmentNoticeChangeServiceImpl extends BaseServiceImpl<EquipmentNoticeChangeMapper, EquipmentNoticeChangeEntity> implements IEquipmentNoticeChangeService {

}
