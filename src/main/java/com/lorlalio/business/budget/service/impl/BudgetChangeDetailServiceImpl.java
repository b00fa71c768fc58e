/*
 * Spring service bean for BudgetChangeDetailEntity. The class body is empty, so all of its
 * behaviour is inherited from BaseServiceImpl, which is bound here to BudgetChangeDetailMapper and
 * registered as budgetChangeDetailService.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetChangeDetailEntity;
import com.lorlalio.business.budget.mapper.BudgetChangeDetailMapper;
import com.lorlalio.business.budget.service.IBudgetChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetChangeDetailService")
public class BudgetChangeDetailServiceImpl extends BaseServiceImpl<BudgetChangeDetailMapper, BudgetChangeDetailEntity> implements IBudgetChangeDetailService {


}
