/*
 * MyBatis mapper for EquipmentAdviceEntity; all its methods are inherited from BaseCrudMapper,
 * none are declared here.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentAdviceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentAdviceMapper extends BaseCrudMapper<EquipmentAdviceEntity> {

}
