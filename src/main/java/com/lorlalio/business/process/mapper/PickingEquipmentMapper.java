/*
 * MyBatis mapper exposing PickingEquipmentEntity through BaseCrudMapper, with no additional
 * queries declared in this interface.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.PickingEquipmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PickingEquipmentMapper extends BaseCrudMapper<PickingEquipmentEntity> {

}
