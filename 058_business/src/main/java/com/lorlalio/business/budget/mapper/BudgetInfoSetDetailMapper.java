/*
 * Gives MyBatis a mapper for BudgetInfoSetDetailEntity that takes all its CRUD statements from
 * BaseCrudMapper and adds none.
 */
package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetInfoSetDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public abstract interface BudgetInfoSetDetailMapper
  extends BaseCrudMapper<BudgetInfoSetDetailEntity>
{}
