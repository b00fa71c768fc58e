package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.ChangeBudgetMaterialEntity;
import com.lorlalio.business.budget.mapper.ChangeBudgetMaterialMapper;
import com.lorlalio.business.budget.service.IChangeBudgetMaterialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预算变更材料分析子表服务实现类
 *
 */
@Service("changeBudgetMaterialService")
public class ChangeBudgetMaterialServiceImpl extends BaseServiceImpl<ChangeBudgetMaterialMapper, ChangeBudgetMaterialEntity> implements IChangeBudgetMaterialService {

}
