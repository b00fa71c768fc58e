/*
 * Registers a MyBatis mapper for BudgetCostEntity whose operations all come from BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.BudgetCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BudgetCostMapper extends BaseCrudMapper<BudgetCostEntity> {
}
