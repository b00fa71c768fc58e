/*
 * Registers the Spring bean equipmentInviteDetailService, which inherits from BaseServiceImpl over
 * EquipmentInviteDetailMapper and adds one delete by invitation id that passes straight to the
 * mapper.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentInviteDetailMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentInviteDetailService")
public class EquipmentInviteDetailServiceImpl extends BaseServiceImpl<EquipmentInviteDetailMapper, EquipmentInviteDetailEntity> implements IEquipmentInviteDetailService {

    /**
     * The invite id goes unchanged to the mapper's own delByInviteId, so which rows are removed is
     * decided by that mapper statement alone.
     */
    @Override
    public void delByInviteId(Long inviteId) {
        baseMapper.delByInviteId(inviteId);
    }
}
