/*
 * MyBatis mapper for ContractConfessDetailEntity rows; it declares no methods and takes all
 * operations from BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractConfessDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractConfessDetailMapper extends BaseCrudMapper<ContractConfessDetailEntity> {
}
