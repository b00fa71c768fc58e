/*
 * MyBatis mapper for EquipmentWinnoticeEntity that declares nothing itself beyond what
 * BaseCrudMapper provides.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentWinnoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentWinnoticeMapper extends BaseCrudMapper<EquipmentWinnoticeEntity> {

}
