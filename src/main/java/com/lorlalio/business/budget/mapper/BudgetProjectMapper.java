package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetProjectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 已启动工程启动表
 *
 */
@Mapper
public interface BudgetProjectMapper extends BaseCrudMapper<BudgetProjectEntity> {

}
