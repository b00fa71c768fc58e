package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 造价清单预算Mapper接口
 */
@Mapper
public interface BudgetMapper extends BaseCrudMapper<BudgetEntity> {

}
