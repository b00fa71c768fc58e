/*
 * MyBatis mapper for ContractRegisterHistoryEntity rows; it adds no methods and uses only what
 * BaseCrudMapper declares for that type.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractRegisterHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractRegisterHistoryMapper extends BaseCrudMapper<ContractRegisterHistoryEntity> {
}
