package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.DeductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface DeductionMapper extends BaseCrudMapper<DeductionEntity> {
}
