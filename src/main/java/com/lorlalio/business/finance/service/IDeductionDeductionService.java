package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.DeductionDeductionEntity;
import com.lorlalio.business.finance.mapper.DeductionDeductionMapper;
import com.lorlalio.business.finance.service.IDeductionDeductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeductionDeductionService extends IBaseService<DeductionDeductionEntity> {
}
