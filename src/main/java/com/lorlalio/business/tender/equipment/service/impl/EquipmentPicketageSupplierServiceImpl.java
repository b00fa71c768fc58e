/*
 * Serves picketage supplier rows through the base service and adds one lookup: queryDetail filters
 * rows by picketage id and copies each into a VO, so an unknown id gives an empty list rather than
 * null.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageSupplierEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentPicketageSupplierMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentPicketageSupplierService;
import com.lorlalio.business.tender.equipment.vo.EquipmentPicketageSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("equipmentPicketageSupplierService")
public class EquipmentPicketageSupplierServiceImpl extends BaseServiceImpl<EquipmentPicketageSupplierMapper, EquipmentPicketageSupplierEntity> implements IEquipmentPicketageSupplierService {

    /** The suppliers of one picketage. */
    @Override
    public List<EquipmentPicketageSupplierVO> queryDetail(Long id) {
        LambdaQueryWrapper<EquipmentPicketageSupplierEntity> wrapper = Wrappers.lambdaQuery();
        // Matches on picketageId, the owning picketage's id, not on this table's own id; the win
        // notice service lists a picketage's suppliers the same way.
        wrapper.eq(EquipmentPicketageSupplierEntity::getPicketageId, id);
        return BeanMapper.mapList(list(wrapper), EquipmentPicketageSupplierVO.class);
    }
}
