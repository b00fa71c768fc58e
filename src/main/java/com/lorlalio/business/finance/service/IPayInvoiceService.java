package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Adds nothing to the IBaseService template for PayInvoiceEntity.
 */
public interface IPayInvoiceService extends IBaseService<PayInvoiceEntity> {

}
