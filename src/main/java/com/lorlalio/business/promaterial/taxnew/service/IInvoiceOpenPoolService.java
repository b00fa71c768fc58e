package com.lorlalio.business.promaterial.taxnew.service;

import com.lorlalio.business.promaterial.taxnew.bean.InvoiceOpenPoolEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInvoiceOpenPoolService extends IBaseService<InvoiceOpenPoolEntity> {
}
