package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.ChangeBudgetCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 清单预算项(变更)Mapper接口
 */
@Mapper
public interface ChangeBudgetCostMapper extends BaseCrudMapper<ChangeBudgetCostEntity> {

}
