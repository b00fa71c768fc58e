package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.PaymentRegisterEntity;
import com.lorlalio.business.profinance.mapper.PaymentRegisterMapper;
import com.lorlalio.business.profinance.service.IPaymentRegisterService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paymentRegisterService")
public class PaymentRegisterServiceImpl extends BaseServiceImpl<PaymentRegisterMapper, PaymentRegisterEntity> implements IPaymentRegisterService {
}
