package com.lorlalio.business.tax.service;

import com.lorlalio.business.tax.bean.InvoiceOpenEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 开票登记
 */
public interface IInvoiceOpenService extends IBaseService<InvoiceOpenEntity> {

}
