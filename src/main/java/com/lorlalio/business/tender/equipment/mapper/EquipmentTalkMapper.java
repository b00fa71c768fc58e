/*
 * MyBatis mapper for EquipmentTalkEntity, adding nothing to the methods BaseCrudMapper declares.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentTalkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentTalkMapper extends BaseCrudMapper<EquipmentTalkEntity> {

}
