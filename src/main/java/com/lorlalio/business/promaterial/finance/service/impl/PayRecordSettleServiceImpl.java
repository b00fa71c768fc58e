/*
 * Spring bean "payRecordSettleService" that gives payment record settlement entities whatever
 * BaseServiceImpl provides over PayRecordSettleMapper, adding nothing of its own.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.lorlalio.business.promaterial.finance.bean.PayRecordSettleEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayRecordSettleMapper;
import com.lorlalio.business.promaterial.finance.service.IPayRecordSettleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("payRecordSettleService")
public class PayRecordSettleServiceImpl extends BaseServiceImpl<PayRecordSettleMapper, PayRecordSettleEntity> implements IPayRecordSettleService {
}
