/*
 * Registers the Spring bean equipmentInviteDetailBidderService, which declares no members and
 * takes its behaviour from BaseServiceImpl over EquipmentInviteDetailBidderMapper.
 * EquipmentInviteServiceImpl lists its rows by invitation id.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailBidderEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentInviteDetailBidderMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteDetailBidderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentInviteDetailBidderService")
public class EquipmentInviteDetailBidderServiceImpl extends BaseServiceImpl<EquipmentInviteDetailBidderMapper, EquipmentInviteDetailBidderEntity> implements IEquipmentInviteDetailBidderService {

}
