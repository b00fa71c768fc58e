/*
 * Spring service bean named equipUseConfirmDetailService that binds BaseServiceImpl to
 * EquipUseConfirmDetailMapper and EquipUseConfirmDetailEntity and exposes the result as
 * IEquipUseConfirmDetailService, adding no code of its own.
 */
package com.lorlalio.business.prosub.equip.service.impl;

import com.lorlalio.business.prosub.equip.bean.EquipUseConfirmDetailEntity;
import com.lorlalio.business.prosub.equip.mapper.EquipUseConfirmDetailMapper;
import com.lorlalio.business.prosub.equip.service.IEquipUseConfirmDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipUseConfirmDetailService")
public class EquipUseConfirmDetailServiceImpl extends BaseServiceImpl<EquipUseConfirmDetailMapper, EquipUseConfirmDetailEntity> implements IEquipUseConfirmDetailService {

}
