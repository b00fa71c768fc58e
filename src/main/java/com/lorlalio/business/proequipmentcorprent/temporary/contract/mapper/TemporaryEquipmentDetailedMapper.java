/*
 * MyBatis mapper for TemporaryEquipmentDetailedEntity rows; every CRUD method is inherited from
 * BaseCrudMapper and none are added here.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryEquipmentDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemporaryEquipmentDetailedMapper extends BaseCrudMapper<TemporaryEquipmentDetailedEntity> {
}
