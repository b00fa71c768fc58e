package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.ChangeBudgetManualEntity;
import com.lorlalio.business.budget.mapper.ChangeBudgetManualMapper;
import com.lorlalio.business.budget.service.IChangeBudgetManualService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预算变更分项工程子表服务实现类
 *
 */
@Service("changeBudgetManualService")
public class ChangeBudgetManualServiceImpl extends BaseServiceImpl<ChangeBudgetManualMapper, ChangeBudgetManualEntity> implements IChangeBudgetManualService {

}
