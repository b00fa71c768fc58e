package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PayRecordMapper extends BaseCrudMapper<PayRecordEntity> {
}
