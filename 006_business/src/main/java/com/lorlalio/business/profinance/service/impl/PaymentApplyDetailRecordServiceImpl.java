/*
 * Registers the Spring bean paymentApplyDetailRecordService with an empty body, so every operation
 * it offers is inherited from BaseServiceImpl bound to the detail-record mapper and entity.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.PaymentApplyDetailRecordEntity;
import com.lorlalio.business.profinance.mapper.PaymentApplyDetailRecordMapper;
import com.lorlalio.business.profinance.service.IPaymentApplyDetailRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paymentApplyDetailRecordService")
public class PaymentApplyDetailRecordServiceImpl extends BaseServiceImpl<PaymentApplyDetailRecordMapper, PaymentApplyDetailRecordEntity> implements IPaymentApplyDetailRecordService {

}
