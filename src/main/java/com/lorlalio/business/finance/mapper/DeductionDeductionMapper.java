package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.DeductionDeductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface DeductionDeductionMapper extends BaseCrudMapper<DeductionDeductionEntity> {
}
