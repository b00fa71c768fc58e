package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.RecordBudgetCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 清单预算项备案Mapper接口
 */
@Mapper
public interface RecordBudgetCostMapper extends BaseCrudMapper<RecordBudgetCostEntity> {

}
