/*
 * Provides the CRUD service for EquipmentInviteClauseEntity by binding EquipmentInviteClauseMapper
 * into BaseServiceImpl. The class body is empty, so its behaviour is just what BaseServiceImpl
 * gives for these type arguments.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteClauseEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentInviteClauseMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentInviteClauseService")
public class EquipmentInviteClauseServiceImpl extends BaseServiceImpl<EquipmentInviteClauseMapper, EquipmentInviteClauseEntity> implements IEquipmentInviteClauseService {

}
