package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.DeductionDeductionEntity;
import com.lorlalio.business.finance.mapper.DeductionDeductionMapper;
import com.lorlalio.business.finance.service.IDeductionDeductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 实现类
 */
@Service("deductionDeductionService")
public class DeductionDeductionServiceImpl extends BaseServiceImpl<DeductionDeductionMapper, DeductionDeductionEntity> implements IDeductionDeductionService {
}
