package com.lorlalio.business.payment.service;

import com.lorlalio.business.payment.bean.PaymentApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaymentApplyDetailService extends IBaseService<PaymentApplyDetailEntity> {
}
