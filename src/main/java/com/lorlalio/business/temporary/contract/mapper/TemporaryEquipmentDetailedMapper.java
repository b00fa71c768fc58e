package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryEquipmentDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工人员明细
 */
@Mapper
public interface TemporaryEquipmentDetailedMapper extends BaseCrudMapper<TemporaryEquipmentDetailedEntity> {

}
