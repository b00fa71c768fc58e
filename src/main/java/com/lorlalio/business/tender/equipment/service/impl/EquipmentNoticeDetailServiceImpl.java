/*
 * Service for EquipmentNoticeDetailEntity that declares nothing itself; all its operations are
 * inherited from BaseServiceImpl, which runs them through EquipmentNoticeDetailMapper.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeDetailEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentNoticeDetailMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentNoticeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Callers that look this bean up by name must use equipmentNoticeDetailService.
 */
@Service("equipmentNoticeDetailService")
public class EquipmentNoticeDetailServiceImpl extends BaseServiceImpl<EquipmentNoticeDetailMapper, EquipmentNoticeDetailEntity> implements IEquipmentNoticeDetailService {

}
