/*
 * Registers the bean invoiceReceiveService, which implements IInvoiceReceiveService only by
 * inheriting BaseServiceImpl over InvoiceReceiveMapper. The list, getById, updateById and
 * queryList calls that InvoiceApi makes on receive invoices reach this class.
 */
package com.lorlalio.business.tax.service.impl;

import com.lorlalio.business.tax.bean.InvoiceReceiveEntity;
import com.lorlalio.business.tax.mapper.InvoiceReceiveMapper;
import com.lorlalio.business.tax.service.IInvoiceReceiveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("invoiceReceiveService")
public class InvoiceReceiveServiceImpl extends BaseServiceImpl<InvoiceReceiveMapper, InvoiceReceiveEntity> implements IInvoiceReceiveService {

}
