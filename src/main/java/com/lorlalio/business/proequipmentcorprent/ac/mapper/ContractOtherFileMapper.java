/*
 * The MyBatis mapper for ContractOtherFileEntity, registered by @Mapper, with its CRUD methods
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.proequipmentcorprent.ac.mapper;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractOtherFileMapper extends BaseCrudMapper<ContractOtherFileEntity> {
}
