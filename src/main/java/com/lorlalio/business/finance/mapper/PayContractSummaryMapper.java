package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayContractSummaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PayContractSummaryMapper extends BaseCrudMapper<PayContractSummaryEntity> {
}
