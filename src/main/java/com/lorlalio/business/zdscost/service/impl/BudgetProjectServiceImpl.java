package com.lorlalio.business.zdscost.service.impl;

import com.lorlalio.business.zdscost.bean.BudgetProjectEntity;
import com.lorlalio.business.zdscost.mapper.BudgetProjectMapper;
import com.lorlalio.business.zdscost.service.IBudgetProjectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预算项目  服务实现类
 */
@Service("budgetProjectService")
public class BudgetProjectServiceImpl extends BaseServiceImpl<BudgetProjectMapper, BudgetProjectEntity> implements IBudgetProjectService {
}
