/*
 * Service contract of the received-invoice pool; it adds nothing to IBaseService's operations.
 */
package com.lorlalio.business.promaterial.taxnew.service;

import com.lorlalio.business.promaterial.taxnew.bean.InvoiceReceivePoolEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInvoiceReceivePoolService extends IBaseService<InvoiceReceivePoolEntity> {
}
