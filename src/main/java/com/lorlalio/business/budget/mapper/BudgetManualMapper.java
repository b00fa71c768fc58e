package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetManualEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算清单Mapper接口
 */
@Mapper
public interface BudgetManualMapper extends BaseCrudMapper<BudgetManualEntity> {

}
