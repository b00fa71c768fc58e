/*
 * Provides the CRUD service for EquipmentInviteTemplateDetailEntity by pairing
 * EquipmentInviteTemplateDetailMapper with BaseServiceImpl. Nothing is overridden or added, so all
 * of its behaviour comes from BaseServiceImpl for these type arguments.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteTemplateDetailEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentInviteTemplateDetailMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteTemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentInviteTemplateDetailService")
public class EquipmentInviteTemplateDetailServiceImpl extends BaseServiceImpl<EquipmentInviteTemplateDetailMapper, EquipmentInviteTemplateDetailEntity> implements IEquipmentInviteTemplateDetailService {

}
