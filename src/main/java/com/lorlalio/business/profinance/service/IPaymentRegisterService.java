package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.PaymentRegisterEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaymentRegisterService extends IBaseService<PaymentRegisterEntity> {
}
