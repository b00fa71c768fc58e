/*
 * Spring service bean for ChangeEquipmentDetailedEntity records that declares no members of its
 * own. All of its behaviour comes from BaseServiceImpl, which is bound to
 * ChangeEquipmentDetailedMapper and the entity through its two type parameters.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangeEquipmentDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.ChangeEquipmentDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangeEquipmentDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeEquipmentDetailedService")
public class ChangeEquipmentDetailedServiceImpl extends BaseServiceImpl<ChangeEquipmentDetailedMapper, ChangeEquipmentDetailedEntity> implements IChangeEquipmentDetailedService {


}
