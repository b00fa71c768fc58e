package com.lorlalio.business.payment.service.impl;

import com.lorlalio.business.payment.bean.PaymentApplyEntity;
import com.lorlalio.business.payment.mapper.PaymentApplyMapper;
import com.lorlalio.business.payment.service.IPaymentApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of PaymentApplyEntity; adds nothing to BaseServiceImpl.
 */
@Service("paymentApplyService")
public class PaymentApplyServiceImpl extends BaseServiceImpl<PaymentApplyMapper, PaymentApplyEntity> implements IPaymentApplyService {
}
