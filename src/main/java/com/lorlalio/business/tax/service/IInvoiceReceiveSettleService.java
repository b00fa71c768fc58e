/*
 * Service contract for InvoiceReceiveSettleEntity; every method is inherited from IBaseService.
 */
package com.lorlalio.business.tax.service;

import com.lorlalio.business.tax.bean.InvoiceReceiveSettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInvoiceReceiveSettleService extends IBaseService<InvoiceReceiveSettleEntity> {

}
