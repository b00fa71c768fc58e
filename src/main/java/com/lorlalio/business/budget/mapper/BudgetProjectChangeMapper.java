package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetProjectChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设计变更 Mapper 接口
 *
 */
@Mapper
public interface BudgetProjectChangeMapper extends BaseCrudMapper<BudgetProjectChangeEntity> {

}
