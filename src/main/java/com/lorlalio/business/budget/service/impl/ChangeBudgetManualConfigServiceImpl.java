package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.ChangeBudgetManualConfigEntity;
import com.lorlalio.business.budget.mapper.ChangeBudgetManualConfigMapper;
import com.lorlalio.business.budget.service.IChangeBudgetManualConfigService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 变更特征值服务实现类
 *
 */
@Service("changeBudgetManualConfigService")
public class ChangeBudgetManualConfigServiceImpl extends BaseServiceImpl<ChangeBudgetManualConfigMapper, ChangeBudgetManualConfigEntity> implements IChangeBudgetManualConfigService {

}
