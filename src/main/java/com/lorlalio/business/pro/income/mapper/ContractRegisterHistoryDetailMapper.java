/*
 * MyBatis mapper typed to ContractRegisterHistoryDetailEntity; it adds no methods of its own and
 * uses only those inherited from BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractRegisterHistoryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractRegisterHistoryDetailMapper extends BaseCrudMapper<ContractRegisterHistoryDetailEntity> {
}
