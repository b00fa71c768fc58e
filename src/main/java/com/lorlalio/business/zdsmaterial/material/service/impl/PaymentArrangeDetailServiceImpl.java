/*
 * Provides the service bean for payment arrange detail entities. It relies entirely on the generic
 * operations of BaseServiceImpl, bound to the detail mapper and entity, and adds nothing of its
 * own.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.PaymentArrangeDetailEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.PaymentArrangeDetailMapper;
import com.lorlalio.business.zdsmaterial.material.service.IPaymentArrangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paymentArrangeDetailService")
public class PaymentArrangeDetailServiceImpl extends BaseServiceImpl<PaymentArrangeDetailMapper, PaymentArrangeDetailEntity> implements IPaymentArrangeDetailService {
}
