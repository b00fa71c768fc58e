package com.lorlalio.business.promaterial.taxnew.service.impl;

import com.lorlalio.business.promaterial.taxnew.bean.InvoiceOpenPoolEntity;
import com.lorlalio.business.promaterial.taxnew.mapper.InvoiceOpenPoolMapper;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceOpenPoolService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The issued-invoice pool: reads and writes from BaseServiceImpl.
 */
@Service("invoiceOpenPoolService")
public class InvoiceOpenPoolServiceImpl extends BaseServiceImpl<InvoiceOpenPoolMapper, InvoiceOpenPoolEntity> implements IInvoiceOpenPoolService {
}
