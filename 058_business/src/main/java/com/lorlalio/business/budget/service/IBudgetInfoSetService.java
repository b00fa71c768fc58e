/*
 * Declares the service contract for BudgetInfoSetEntity, taking every operation from IBaseService
 * and adding none.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetInfoSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public abstract interface IBudgetInfoSetService
  extends IBaseService<BudgetInfoSetEntity>
{}
