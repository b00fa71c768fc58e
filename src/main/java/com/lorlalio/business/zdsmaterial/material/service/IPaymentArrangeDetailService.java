package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.PaymentArrangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Generic base service for PaymentArrangeDetailEntity, with no operations of its own.
 */
public interface IPaymentArrangeDetailService extends IBaseService<PaymentArrangeDetailEntity> {

}
