/*
 * Registers a MyBatis mapper for BudgetOtherEntity whose operations all come from the generic
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.BudgetOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BudgetOtherMapper extends BaseCrudMapper<BudgetOtherEntity> {
}
