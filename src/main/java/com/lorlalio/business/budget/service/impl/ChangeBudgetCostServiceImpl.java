package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.ChangeBudgetCostEntity;
import com.lorlalio.business.budget.mapper.ChangeBudgetCostMapper;
import com.lorlalio.business.budget.service.IChangeBudgetCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预算变更成本子表服务实现类
 *
 */
@Service("changeBudgetCostService")
public class ChangeBudgetCostServiceImpl extends BaseServiceImpl<ChangeBudgetCostMapper, ChangeBudgetCostEntity> implements IChangeBudgetCostService {

}
