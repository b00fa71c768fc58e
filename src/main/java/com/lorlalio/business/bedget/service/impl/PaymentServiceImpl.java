package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.PaymentEntity;
import com.lorlalio.business.bedget.mapper.PaymentMapper;
import com.lorlalio.business.bedget.service.IPaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The service of the payment register bills.
 */
@Service("paymentService")
public class PaymentServiceImpl extends BaseServiceImpl<PaymentMapper, PaymentEntity> implements IPaymentService {

}
