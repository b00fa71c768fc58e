/*
 * Spring service bean for EquipmentDetailedEntity records that inherits from BaseServiceImpl and
 * overrides only deleteByIds. That method hands the id list straight to a separately injected
 * EquipmentDetailedMapper.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.EquipmentDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.EquipmentDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IEquipmentDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("equipmentDetailedService")
public class EquipmentDetailedServiceImpl extends BaseServiceImpl<EquipmentDetailedMapper, EquipmentDetailedEntity> implements IEquipmentDetailedService {
    @Autowired
    private EquipmentDetailedMapper contractDetailMapper;

    @Override
    public void deleteByIds(List<Long> ids) {
        // The list is passed on unchanged, with no null or empty check, so the mapper decides how
        // a null, empty or duplicate-filled list behaves.
        contractDetailMapper.deleteByIds(ids);
    }

}
