package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 清单预算项Mapper接口
 */
@Mapper
public interface BudgetCostMapper extends BaseCrudMapper<BudgetCostEntity> {

}
