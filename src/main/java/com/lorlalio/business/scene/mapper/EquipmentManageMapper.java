/*
 * MyBatis mapper for EquipmentManageEntity that declares no statements and inherits all its CRUD
 * from BaseCrudMapper.
 */
package com.lorlalio.business.scene.mapper;

import com.lorlalio.business.scene.bean.EquipmentManageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EquipmentManageMapper extends BaseCrudMapper<EquipmentManageEntity> {

}
