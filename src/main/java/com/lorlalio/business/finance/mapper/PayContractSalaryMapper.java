package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PayContractSalaryMapper extends BaseCrudMapper<PayContractSalaryEntity> {
}
