package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.BudgetSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算-分包成本
 */
@Mapper
public interface BudgetSubMapper extends BaseCrudMapper<BudgetSubEntity> {

}
