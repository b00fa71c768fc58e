/*
 * MyBatis mapper for ContractConfessEntity records, with no methods beyond what BaseCrudMapper
 * declares.
 */
package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ContractConfessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractConfessMapper extends BaseCrudMapper<ContractConfessEntity> {
}
