package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.PaymentApplyRecordEntity;
import com.lorlalio.business.profinance.mapper.PaymentApplyRecordMapper;
import com.lorlalio.business.profinance.service.IPaymentApplyRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 付款申请登记表 实现类
 * </p>
 *
 */
@Service("paymentApplyRecordService")
public class PaymentApplyRecordServiceImpl extends BaseServiceImpl<PaymentApplyRecordMapper, PaymentApplyRecordEntity> implements IPaymentApplyRecordService {

}
