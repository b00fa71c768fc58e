/*
 * Registers a MyBatis mapper for ContractConfessEntity whose operations all come from the generic
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractConfessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractConfessMapper extends BaseCrudMapper<ContractConfessEntity> {
}
