/*
 * MyBatis mapper for ContractHistoryPlanEntity rows; every CRUD statement is inherited from
 * BaseCrudMapper and none is added here.
 */
package com.lorlalio.business.invest.mapper;

import com.lorlalio.business.invest.bean.ContractHistoryPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractHistoryPlanMapper extends BaseCrudMapper<ContractHistoryPlanEntity> {
}
