/*
 * MyBatis mapper for CrewEquipmentEntity that inherits its operations from BaseCrudMapper and
 * declares none of its own.
 */
package com.lorlalio.business.productiondata.mapper;

import com.lorlalio.business.productiondata.bean.CrewEquipmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CrewEquipmentMapper extends BaseCrudMapper<CrewEquipmentEntity> {

}
