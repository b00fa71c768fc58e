package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetProjectDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算
 *
 */
@Mapper
public interface BudgetProjectDetailHistoryMapper extends BaseCrudMapper<BudgetProjectDetailHistoryEntity> {

}
