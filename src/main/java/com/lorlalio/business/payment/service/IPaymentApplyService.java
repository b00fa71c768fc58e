package com.lorlalio.business.payment.service;

import com.lorlalio.business.payment.bean.PaymentApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaymentApplyService extends IBaseService<PaymentApplyEntity> {
}
