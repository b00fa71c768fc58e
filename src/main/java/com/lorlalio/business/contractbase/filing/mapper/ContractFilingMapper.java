/*
 * MyBatis mapper for ContractFilingEntity, registered by @Mapper; it declares no methods beyond
 * those inherited from BaseCrudMapper.
 */
package com.lorlalio.business.contractbase.filing.mapper;

import com.lorlalio.business.contractbase.filing.entity.ContractFilingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractFilingMapper extends BaseCrudMapper<ContractFilingEntity> {

}
