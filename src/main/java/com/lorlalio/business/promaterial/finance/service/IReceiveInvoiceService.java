/*
 * Service contract for ReceiveInvoiceEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.ReceiveInvoiceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReceiveInvoiceService extends IBaseService<ReceiveInvoiceEntity> {
}
