/*
 * Declares a MyBatis mapper for EquipmentInviteClauseEntity whose operations all come from
 * BaseCrudMapper; it adds none.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentInviteClauseMapper extends BaseCrudMapper<EquipmentInviteClauseEntity> {

}
