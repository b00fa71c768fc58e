/*
 * The Spring bean settlePaymentService implements ISettlePaymentService by binding
 * SettlePaymentMapper and SettlePaymentEntity to BaseServiceImpl. It declares no methods, so its
 * behaviour is the base template's.
 */
package com.lorlalio.business.prosub.settlePayment.service.impl;

import com.lorlalio.business.prosub.settlePayment.bean.SettlePaymentEntity;
import com.lorlalio.business.prosub.settlePayment.mapper.SettlePaymentMapper;
import com.lorlalio.business.prosub.settlePayment.service.ISettlePaymentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settlePaymentService")
public class SettlePaymentServiceImpl extends BaseServiceImpl<SettlePaymentMapper, SettlePaymentEntity> implements ISettlePaymentService {
}
