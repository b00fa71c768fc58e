/*
 * Spring bean named paymentArrangeService with no methods of its own; every operation on payment
 * arrange entities comes from BaseServiceImpl through the PaymentArrangeMapper it is typed with.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.PaymentArrangeEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.PaymentArrangeMapper;
import com.lorlalio.business.zdsmaterial.material.service.IPaymentArrangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paymentArrangeService")
public class PaymentArrangeServiceImpl extends BaseServiceImpl<PaymentArrangeMapper, PaymentArrangeEntity> implements IPaymentArrangeService {
}
