package com.lorlalio.business.tax.service;

import com.lorlalio.business.tax.bean.InvoiceReceiveEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 收票登记
 */
public interface IInvoiceReceiveService extends IBaseService<InvoiceReceiveEntity> {

}
