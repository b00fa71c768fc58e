package com.lorlalio.business.payment.service;

import com.lorlalio.business.payment.bean.PaymentApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service of PaymentApplyEntity; only the inherited operations.
 */
public interface IPaymentApplyService extends IBaseService<PaymentApplyEntity> {
}
