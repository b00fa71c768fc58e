/*
 * MyBatis mapper typed to ContractSuspendEntity; it declares nothing itself and relies entirely on
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractSuspendEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractSuspendMapper extends BaseCrudMapper<ContractSuspendEntity> {
}
