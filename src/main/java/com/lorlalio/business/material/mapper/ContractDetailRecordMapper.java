/*
 * Declares the MyBatis mapper for ContractDetailRecordEntity; it adds no methods to those
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.ContractDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractDetailRecordMapper extends BaseCrudMapper<ContractDetailRecordEntity> {

}
