package com.lorlalio.business.payment.service.impl;

import com.lorlalio.business.payment.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.payment.mapper.PaymentApplyDetailMapper;
import com.lorlalio.business.payment.service.IPaymentApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of PaymentApplyDetailEntity; adds nothing to BaseServiceImpl.
 */
@Service("paymentApplyDetailService")
public class PaymentApplyDetailServiceImpl extends BaseServiceImpl<PaymentApplyDetailMapper, PaymentApplyDetailEntity> implements IPaymentApplyDetailService {
}
