/*
 * Serves talk records through the base service and adds a single-record view: queryDetail loads
 * one row by id and copies its fields into an EquipmentTalkRecordVO.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.lorlalio.business.tender.equipment.bean.EquipmentTalkRecordEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentTalkRecordMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentTalkRecordService;
import com.lorlalio.business.tender.equipment.vo.EquipmentTalkRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("equipmentTalkRecordService")
public class EquipmentTalkRecordServiceImpl extends BaseServiceImpl<EquipmentTalkRecordMapper, EquipmentTalkRecordEntity> implements IEquipmentTalkRecordService {

    @Override
    public EquipmentTalkRecordVO queryDetail(Long id) {
        // Copies the one row only; no related rows are queried, unlike the talk service's
        // queryDetail.
        return BeanMapper.map(super.selectById(id), EquipmentTalkRecordVO.class);
    }
}
