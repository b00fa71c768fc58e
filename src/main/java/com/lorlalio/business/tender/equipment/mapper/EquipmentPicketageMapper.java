/*
 * MyBatis mapper for EquipmentPicketageEntity with no statements of its own beyond BaseCrudMapper.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentPicketageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentPicketageMapper extends BaseCrudMapper<EquipmentPicketageEntity> {

}
