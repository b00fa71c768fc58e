package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.RecordBudgetManufactureCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 周转设施费预算项备案Mapper接口
 */
@Mapper
public interface RecordBudgetManufactureCostMapper extends BaseCrudMapper<RecordBudgetManufactureCostEntity> {

}
