/*
 * Spring service bean budgetQuantitiesElectricService for BudgetQuantitiesElectricEntity records;
 * it adds no members, so all of its behaviour is inherited from BaseServiceImpl bound to
 * BudgetQuantitiesElectricMapper and that entity.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.BudgetQuantitiesElectricEntity;
import com.lorlalio.business.pro.income.mapper.BudgetQuantitiesElectricMapper;
import com.lorlalio.business.pro.income.service.IBudgetQuantitiesElectricService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetQuantitiesElectricService")
public class BudgetQuantitiesElectricServiceImpl extends BaseServiceImpl<BudgetQuantitiesElectricMapper, BudgetQuantitiesElectricEntity> implements IBudgetQuantitiesElectricService {

}
