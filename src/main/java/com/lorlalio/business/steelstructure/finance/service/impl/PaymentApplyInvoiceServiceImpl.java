package com.lorlalio.business.steelstructure.finance.service.impl;

import com.lorlalio.business.profinance.bean.PaymentApplyInvoiceEntity;
import com.lorlalio.business.steelstructure.finance.mapper.PaymentApplyInvoiceMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The service the payment apply entity names for its invoice list, so that a steel payment apply
 * is read and saved with its invoices.
 */
@Service("paymentApplyInvoiceService")
public class PaymentApplyInvoiceServiceImpl extends BaseServiceImpl<PaymentApplyInvoiceMapper, PaymentApplyInvoiceEntity> {
}
