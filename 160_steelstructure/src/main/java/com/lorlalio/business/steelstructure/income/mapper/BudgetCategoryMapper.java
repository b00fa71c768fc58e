package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.BudgetCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算分类
 */
@Mapper
public interface BudgetCategoryMapper extends BaseCrudMapper<BudgetCategoryEntity> {
}
