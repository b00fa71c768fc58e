/*
 * Registers the Spring bean paymentApplyInvoiceService with no members of its own; its operations
 * on invoice records come from BaseServiceImpl bound to the invoice mapper and entity.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.PaymentApplyInvoiceEntity;
import com.lorlalio.business.profinance.mapper.PaymentApplyInvoiceMapper;
import com.lorlalio.business.profinance.service.IPaymentApplyInvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("paymentApplyInvoiceService")
public class PaymentApplyInvoiceServiceImpl extends BaseServiceImpl<PaymentApplyInvoiceMapper, PaymentApplyInvoiceEntity> implements IPaymentApplyInvoiceService {
}
