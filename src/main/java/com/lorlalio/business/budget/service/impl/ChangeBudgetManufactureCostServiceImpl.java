package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.ChangeBudgetManufactureCostEntity;
import com.lorlalio.business.budget.mapper.ChangeBudgetManufactureCostMapper;
import com.lorlalio.business.budget.service.IChangeBudgetManufactureCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预算变更清单子表服务实现类
 *
 */
@Service("changeBudgetManufactureCostService")
public class ChangeBudgetManufactureCostServiceImpl extends BaseServiceImpl<ChangeBudgetManufactureCostMapper, ChangeBudgetManufactureCostEntity> implements IChangeBudgetManufactureCostService {

}
