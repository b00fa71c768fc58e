package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.RecordBudgetMaterialEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 用料预算项备案Mapper接口
 */
@Mapper
public interface RecordBudgetMaterialMapper extends BaseCrudMapper<RecordBudgetMaterialEntity> {

}
