package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetProjectDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 目标成本
 *
 */
@Mapper
public interface BudgetProjectDetailChangeMapper extends BaseCrudMapper<BudgetProjectDetailChangeEntity> {

}
