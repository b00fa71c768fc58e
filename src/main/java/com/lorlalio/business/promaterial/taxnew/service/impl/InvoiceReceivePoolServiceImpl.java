package com.lorlalio.business.promaterial.taxnew.service.impl;

import com.lorlalio.business.promaterial.taxnew.bean.InvoiceReceivePoolEntity;
import com.lorlalio.business.promaterial.taxnew.mapper.InvoiceReceivePoolMapper;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceReceivePoolService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The received-invoice pool: reads and writes from BaseServiceImpl.
 */
@Service("invoiceReceivePoolService")
public class InvoiceReceivePoolServiceImpl extends BaseServiceImpl<InvoiceReceivePoolMapper, InvoiceReceivePoolEntity> implements IInvoiceReceivePoolService {
}
