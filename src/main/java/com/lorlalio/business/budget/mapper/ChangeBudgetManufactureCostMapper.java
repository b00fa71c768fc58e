package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.ChangeBudgetManufactureCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 周转设施费预算项(变更)Mapper接口
 */
@Mapper
public interface ChangeBudgetManufactureCostMapper extends BaseCrudMapper<ChangeBudgetManufactureCostEntity> {

}
