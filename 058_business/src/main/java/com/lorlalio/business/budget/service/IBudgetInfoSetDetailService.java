/*
 * Declares the service contract for BudgetInfoSetDetailEntity, taking every operation from
 * IBaseService and adding none.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetInfoSetDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public abstract interface IBudgetInfoSetDetailService
  extends IBaseService<BudgetInfoSetDetailEntity>
{}
