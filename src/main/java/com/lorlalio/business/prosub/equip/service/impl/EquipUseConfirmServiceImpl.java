/*
 * Spring service bean named equipUseConfirmService that binds BaseServiceImpl to
 * EquipUseConfirmMapper and EquipUseConfirmEntity and exposes it as IEquipUseConfirmService,
 * adding no code.
 */
package com.lorlalio.business.prosub.equip.service.impl;

import com.lorlalio.business.prosub.equip.bean.EquipUseConfirmEntity;
import com.lorlalio.business.prosub.equip.mapper.EquipUseConfirmMapper;
import com.lorlalio.business.prosub.equip.service.IEquipUseConfirmService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipUseConfirmService")
public class EquipUseConfirmServiceImpl extends BaseServiceImpl<EquipUseConfirmMapper, EquipUseConfirmEntity> implements IEquipUseConfirmService {

}
