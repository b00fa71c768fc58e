package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayContractDeductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PayContractDeductionMapper extends BaseCrudMapper<PayContractDeductionEntity> {
}
