package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetMaterialEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 用料预算项Mapper接口
 */
@Mapper
public interface BudgetMaterialMapper extends BaseCrudMapper<BudgetMaterialEntity> {

}
