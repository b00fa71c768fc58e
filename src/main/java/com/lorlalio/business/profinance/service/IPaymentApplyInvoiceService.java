/*
 * Service contract for PaymentApplyInvoiceEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.PaymentApplyInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPaymentApplyInvoiceService extends IBaseService<PaymentApplyInvoiceEntity> {
}
