package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetManufactureCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 周转设施费预算项Mapper接口
 */
@Mapper
public interface BudgetManufactureCostMapper extends BaseCrudMapper<BudgetManufactureCostEntity> {

}
