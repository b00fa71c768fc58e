package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetProjectChangeProEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  Mapper 接口
 *
 */
@Mapper
public interface BudgetProjectChangeProMapper extends BaseCrudMapper<BudgetProjectChangeProEntity> {

}
