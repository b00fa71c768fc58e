/*
 * Declares a MyBatis mapper for EquipmentInviteTemplateDetailEntity; every operation it offers is
 * inherited from BaseCrudMapper, and none are added here.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentInviteTemplateDetailMapper extends BaseCrudMapper<EquipmentInviteTemplateDetailEntity> {

}
