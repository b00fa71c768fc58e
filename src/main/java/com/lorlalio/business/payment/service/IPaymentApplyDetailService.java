package com.lorlalio.business.payment.service;

import com.lorlalio.business.payment.bean.PaymentApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service of PaymentApplyDetailEntity; only the inherited operations.
 */
public interface IPaymentApplyDetailService extends IBaseService<PaymentApplyDetailEntity> {
}
