package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayRecordService extends IBaseService<PayRecordEntity> {
}
