/*
 * Spring service bean budgetCostElectricService for BudgetCostElectricEntity records; its body is
 * empty, so every operation it exposes is inherited from BaseServiceImpl bound to
 * BudgetCostElectricMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.BudgetCostElectricEntity;
import com.lorlalio.business.pro.income.mapper.BudgetCostElectricMapper;
import com.lorlalio.business.pro.income.service.IBudgetCostElectricService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetCostElectricService")
public class BudgetCostElectricServiceImpl extends BaseServiceImpl<BudgetCostElectricMapper, BudgetCostElectricEntity> implements IBudgetCostElectricService {

}
