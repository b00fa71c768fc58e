/*
 * Registers the Spring bean "equipmentManageService", which pairs EquipmentManageMapper with
 * EquipmentManageEntity through BaseServiceImpl. It declares no members of its own, so all of its
 * behaviour is inherited.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.EquipmentManageEntity;
import com.lorlalio.business.scene.mapper.EquipmentManageMapper;
import com.lorlalio.business.scene.service.IEquipmentManageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentManageService")
public class EquipmentManageServiceImpl extends BaseServiceImpl<EquipmentManageMapper, EquipmentManageEntity> implements IEquipmentManageService {
}
