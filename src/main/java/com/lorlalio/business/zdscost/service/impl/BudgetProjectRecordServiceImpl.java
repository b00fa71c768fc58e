package com.lorlalio.business.zdscost.service.impl;

import com.lorlalio.business.zdscost.bean.BudgetProjectRecordEntity;
import com.lorlalio.business.zdscost.mapper.BudgetProjectRecordMapper;
import com.lorlalio.business.zdscost.service.IBudgetProjectRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预算项目备案  服务实现类
 *
 */
@Service("budgetProjectRecordService")
public class BudgetProjectRecordServiceImpl extends BaseServiceImpl<BudgetProjectRecordMapper, BudgetProjectRecordEntity> implements IBudgetProjectRecordService {

}
