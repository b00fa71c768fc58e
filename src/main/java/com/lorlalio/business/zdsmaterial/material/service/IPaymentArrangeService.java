package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.PaymentArrangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Generic base service for PaymentArrangeEntity, with no operations of its own.
 */
public interface IPaymentArrangeService extends IBaseService<PaymentArrangeEntity> {
}
