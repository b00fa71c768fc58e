/*
 * Registers the bean invoiceOpenService, which implements IInvoiceOpenService only by inheriting
 * BaseServiceImpl over InvoiceOpenMapper. The list, getById, updateById and queryList calls that
 * InvoiceApi makes on open invoices reach this class.
 */
package com.lorlalio.business.tax.service.impl;

import com.lorlalio.business.tax.bean.InvoiceOpenEntity;
import com.lorlalio.business.tax.mapper.InvoiceOpenMapper;
import com.lorlalio.business.tax.service.IInvoiceOpenService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("invoiceOpenService")
public class InvoiceOpenServiceImpl extends BaseServiceImpl<InvoiceOpenMapper, InvoiceOpenEntity> implements IInvoiceOpenService {

}
