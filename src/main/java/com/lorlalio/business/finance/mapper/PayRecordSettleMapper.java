package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayRecordSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PayRecordSettleMapper extends BaseCrudMapper<PayRecordSettleEntity> {
}
