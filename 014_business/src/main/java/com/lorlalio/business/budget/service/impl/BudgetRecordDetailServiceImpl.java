/*
 * Spring service bean for BudgetRecordDetailEntity. It declares no members, so every operation it
 * offers comes from BaseServiceImpl working through BudgetRecordDetailMapper under the bean name
 * budgetRecordDetailService.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetRecordDetailEntity;
import com.lorlalio.business.budget.mapper.BudgetRecordDetailMapper;
import com.lorlalio.business.budget.service.IBudgetRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetRecordDetailService")
public class BudgetRecordDetailServiceImpl extends BaseServiceImpl<BudgetRecordDetailMapper, BudgetRecordDetailEntity> implements IBudgetRecordDetailService {


}
