/*
 * Gives MyBatis a mapper for BudgetInfoSetEntity that takes all its CRUD statements from
 * BaseCrudMapper and adds none.
 */
package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetInfoSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public abstract interface BudgetInfoSetMapper
  extends BaseCrudMapper<BudgetInfoSetEntity>
{}
