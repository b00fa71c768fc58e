package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayRecordSalaryGrantEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PayRecordSalaryGrantMapper extends BaseCrudMapper<PayRecordSalaryGrantEntity> {
}
