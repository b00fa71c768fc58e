/*
 * Service contract for InvoiceDetailEntity that takes all of its operations from IBaseService.
 */
package com.lorlalio.business.tax.service;

import com.lorlalio.business.tax.bean.InvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInvoiceDetailService extends IBaseService<InvoiceDetailEntity> {


}
