package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayRecordSettleEntity;
import com.lorlalio.business.finance.mapper.PayRecordSettleMapper;
import com.lorlalio.business.finance.service.IPayRecordSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayRecordSettleService extends IBaseService<PayRecordSettleEntity> {
}
