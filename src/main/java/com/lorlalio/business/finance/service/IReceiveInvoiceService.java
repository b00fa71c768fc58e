package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.ReceiveInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service contract over ReceiveEntity's invoices that declares nothing beyond IBaseService for
 * ReceiveInvoiceEntity.
 */
public interface IReceiveInvoiceService extends IBaseService<ReceiveInvoiceEntity> {

}
