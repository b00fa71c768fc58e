package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayReportedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface PayReportedMapper extends BaseCrudMapper<PayReportedEntity> {
}
